/*
 * Animator listener that holds a bottom app bar and overrides only the start callback; the cancel,
 * end and repeat callbacks keep AnimatorListenerAdapter's empty defaults.
 */
package app.bottombar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.bottomappbar.BottomAppBar;

public class BottomAppBarStartListener extends AnimatorListenerAdapter {
    public final BottomAppBar bottomAppBar;


    public BottomAppBarStartListener(BottomAppBar bottomAppBar) {
        this.bottomAppBar = bottomAppBar;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        // Always fails with a NullPointerException
        throw null;
    }
}
