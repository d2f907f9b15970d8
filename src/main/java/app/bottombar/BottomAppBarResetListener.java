/*
 * Animator listener that bumps the bar's animatingModeChangeCounter when a menu animation starts,
 * and on end dispatches the animation end and drops the bar's menuAnimator reference.
 */
package app.bottombar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.bottomappbar.BottomAppBar;

/**
 * Same as BottomAppBarEndListener but clears menuAnimator. Animator calls onAnimationEnd after a
 * cancel too.
 */
public class BottomAppBarResetListener extends AnimatorListenerAdapter {
    public final BottomAppBar bottomAppBar;

    public BottomAppBarResetListener(BottomAppBar bottomAppBar) {
        this.bottomAppBar = bottomAppBar;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        BottomAppBarMembers.set(bottomAppBar, "animatingModeChangeCounter", (int) BottomAppBarMembers.get(bottomAppBar, "animatingModeChangeCounter") + 1);
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        BottomAppBarMembers.call(bottomAppBar, "dispatchAnimationEnd");

        // Cleared after dispatchAnimationEnd, so the reference is still set while that call runs.
        BottomAppBarMembers.set(bottomAppBar, "menuAnimator", null);
    }

}
