/*
 * Singleton touch listener that behaves like ComplainTouchInterceptListener: the parent may not
 * intercept touches until ACTION_UP.
 */
package app.listeners;

import android.view.MotionEvent;
import android.view.View;

public final class ComplainTouchListener implements View.OnTouchListener {
    public static final ComplainTouchListener INSTANCE = new ComplainTouchListener();

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        view.getParent().requestDisallowInterceptTouchEvent(true);
        // ACTION_MASK drops the pointer-index bits, so only the action type is compared.
        if ((motionEvent.getAction() & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_UP) {
            view.getParent().requestDisallowInterceptTouchEvent(false);
        }
        return false;
    }
}
