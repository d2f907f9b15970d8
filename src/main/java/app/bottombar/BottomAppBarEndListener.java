package app.bottombar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.bottomappbar.BottomAppBar;

/**
 * Increments animatingModeChangeCounter on each start. On end, which Animator also calls after a
 * cancel, it calls dispatchAnimationEnd and then clears modeAnimator.
 */
public class BottomAppBarEndListener extends AnimatorListenerAdapter {
    public final BottomAppBar bottomAppBar;

    public BottomAppBarEndListener(BottomAppBar bottomAppBar) {
        this.bottomAppBar = bottomAppBar;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        BottomAppBarMembers.set(bottomAppBar, "animatingModeChangeCounter", (int) BottomAppBarMembers.get(bottomAppBar, "animatingModeChangeCounter") + 1);
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        BottomAppBarMembers.call(bottomAppBar, "dispatchAnimationEnd");

        BottomAppBarMembers.set(bottomAppBar, "modeAnimator", null);
    }
}
