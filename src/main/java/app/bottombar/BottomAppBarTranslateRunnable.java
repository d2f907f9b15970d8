package app.bottombar;

import androidx.appcompat.widget.ActionMenuView;

import com.google.android.material.bottomappbar.BottomAppBar;

/**
 * Sets the menu view's X translation to getActionMenuViewTranslationX's result.
 * BottomAppBarMenuListener posts it after a menu swap and otherwise runs it at once.
 */
public class BottomAppBarTranslateRunnable implements Runnable {
    public final BottomAppBar bottomAppBar;
    public final ActionMenuView actionMenuView;
    public final int mode;
    public final boolean animateIn;

    public BottomAppBarTranslateRunnable(BottomAppBar bottomAppBar, ActionMenuView actionMenuView, int mode, boolean animateIn) {
        this.bottomAppBar = bottomAppBar;
        this.actionMenuView = actionMenuView;
        this.mode = mode;
        this.animateIn = animateIn;
    }

    @Override
    public void run() {
        actionMenuView.setTranslationX((int) BottomAppBarMembers.call(bottomAppBar, "getActionMenuViewTranslationX", actionMenuView, mode, animateIn));
    }
}
