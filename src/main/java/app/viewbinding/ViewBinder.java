package app.viewbinding;

import android.view.View;
import android.view.ViewGroup;

/**
 * Looks a view up by id among the children of a binding's root, the way generated view bindings
 * do; the root itself is not matched.
 */
public final class ViewBinder {

    private ViewBinder() {
    }

    public static View findChildViewById(View rootView, int id) {
        if (!(rootView instanceof ViewGroup)) {
            return null;
        }
        ViewGroup rootViewGroup = (ViewGroup) rootView;
        int childCount = rootViewGroup.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View view = rootViewGroup.getChildAt(i).findViewById(id);
            if (view != null) {
                return view;
            }
        }
        return null;
    }
}
