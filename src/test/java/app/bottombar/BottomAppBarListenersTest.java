/*
 * Checks the animator listeners of a BottomAppBar by reading and writing the bar's named members
 * through BottomAppBarMembers. The end and reset listeners share one animating counter, and each
 * end clears only the animator field it owns. The menu listener resets the menu view's translation
 * and swaps in a pending menu unless it was cancelled.
 */
package app.bottombar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.animation.ValueAnimator;
import android.content.Context;
import android.view.ContextThemeWrapper;

import androidx.appcompat.widget.ActionMenuView;

import com.google.android.material.bottomappbar.BottomAppBar;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BottomAppBarListenersTest {
    private final Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(),
            com.google.android.material.R.style.Theme_MaterialComponents_Light);
    private final List<Integer> replaced = new ArrayList<>();
    /**
     * replaceMenu is overridden to record its argument, so the test sees which menu resource a
     * listener swaps in without inflating a menu.
     */
    private final BottomAppBar bar = new BottomAppBar(context) {
        @Override
        public void replaceMenu(int menuRes) {
            replaced.add(menuRes);
        }
    };

    @Test
    public void animatorListenersCountTheAnimationAndClearTheirAnimator() {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        // The same animator goes into both fields, so the two null checks below show which
        // listener cleared which field.
        BottomAppBarMembers.set(bar, "modeAnimator", animator);
        BottomAppBarMembers.set(bar, "menuAnimator", animator);

        new BottomAppBarEndListener(bar).onAnimationStart(animator);
        new BottomAppBarResetListener(bar).onAnimationStart(animator);
        // Each start adds one to the shared counter, giving 0 + 1 + 1 = 2; the two ends below
        // bring it back to 0.
        assertEquals(2, BottomAppBarMembers.get(bar, "animatingModeChangeCounter"));

        new BottomAppBarEndListener(bar).onAnimationEnd(animator);
        assertNull(BottomAppBarMembers.get(bar, "modeAnimator"));
        new BottomAppBarResetListener(bar).onAnimationEnd(animator);
        assertNull(BottomAppBarMembers.get(bar, "menuAnimator"));
        assertEquals(0, BottomAppBarMembers.get(bar, "animatingModeChangeCounter"));
    }

    @Test
    public void menuListenerSwapsInThePendingMenuThenTranslates() {
        ActionMenuView menuView = new ActionMenuView(context);
        menuView.setTranslationX(7f);
        // No menu is pending here, so ending only resets the translation from 7 to 0 and replaces
        // nothing.
        new BottomAppBarMenuListener(bar, menuView, BottomAppBar.FAB_ALIGNMENT_MODE_CENTER, true).onAnimationEnd(null);
        assertEquals(0f, menuView.getTranslationX(), 0f);
        assertEquals(List.of(), replaced);

        BottomAppBarMembers.set(bar, "pendingMenuResId", 42);
        // A listener that saw a cancel skips the swap on end, even with menu 42 pending.
        BottomAppBarMenuListener cancelled = new BottomAppBarMenuListener(bar, menuView, 0, true);
        cancelled.onAnimationCancel(null);
        cancelled.onAnimationEnd(null);
        assertEquals(List.of(), replaced);

        // A fresh listener swaps in 42 and resets the pending id to 0, so a later end would not
        // swap it again.
        new BottomAppBarMenuListener(bar, menuView, 0, true).onAnimationEnd(null);
        assertEquals(List.of(42), replaced);
        assertEquals(0, BottomAppBarMembers.get(bar, "pendingMenuResId"));
    }
}
