/*
 * Shared singleton touch listener that stops the parent from intercepting touches while a finger
 * is on the view, and allows it again on release.
 */
package app.listeners;

import android.view.MotionEvent;
import android.view.View;

public final class ComplainTouchInterceptListener implements View.OnTouchListener {
    public static final ComplainTouchInterceptListener INSTANCE = new ComplainTouchInterceptListener();

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        view.getParent().requestDisallowInterceptTouchEvent(true);
        if ((motionEvent.getAction() & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_UP) {
            view.getParent().requestDisallowInterceptTouchEvent(false);
        }
        // Returning false leaves the event to the view's own handling.
        return false;
    }
}
