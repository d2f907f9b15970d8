/*
 * Finishes a bottom app bar menu animation. When the animator ends without having been cancelled,
 * it applies any pending menu resource to the bar and then sets the menu view's X translation
 * through BottomAppBarTranslateRunnable. After a menu swap the translation is deferred with post;
 * otherwise it runs at once on the calling thread. The bar's non-public members are read, written
 * and called through BottomAppBarMembers with string member names.
 */
package app.bottombar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.Menu;

import androidx.appcompat.widget.ActionMenuView;

import com.google.android.material.bottomappbar.BottomAppBar;

public class BottomAppBarMenuListener extends AnimatorListenerAdapter {
    public final ActionMenuView actionMenuView;
    public final int animationMode;
    public final boolean animateIn;
    public final BottomAppBar bottomAppBar;
    /**
     * Set only by onAnimationCancel. Animator still calls onAnimationEnd after a cancel, and this
     * flag turns that end call into a no-op.
     */
    public boolean cancelled;

    public BottomAppBarMenuListener(BottomAppBar bottomAppBar, ActionMenuView actionMenuView, int animationMode, boolean animateIn) {
        this.bottomAppBar = bottomAppBar;
        this.actionMenuView = actionMenuView;
        this.animationMode = animationMode;
        this.animateIn = animateIn;
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        cancelled = true;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (!cancelled) {

            int menuToShow = (int) BottomAppBarMembers.get(bottomAppBar, "pendingMenuResId");

            boolean shouldHideOverflow = menuToShow != 0;

            if (menuToShow != 0) {
                // pendingMenuResId is reset before replaceMenu is called, so a pending value is used
                // only once. 0 means nothing is pending.
                BottomAppBarMembers.set(bottomAppBar, "pendingMenuResId", 0);
                Menu menu = bottomAppBar.getMenu();
                menu.clear();
                bottomAppBar.replaceMenu(menuToShow);
            }

            BottomAppBarTranslateRunnable runnable = new BottomAppBarTranslateRunnable(bottomAppBar, actionMenuView, animationMode, animateIn);

            // After a menu swap the view has to be laid out again before translating it
            if (shouldHideOverflow) {
                actionMenuView.post(runnable);
            } else {
                runnable.run();
            }
        }

    }

}
