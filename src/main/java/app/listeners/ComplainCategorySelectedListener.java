/*
 * Keeps the complaint screen's chosen category in step with an adapter view. Each selection copies
 * the entry at that position in the activity's categories list into selectedCategory, which the
 * submit action reads later.
 */
package app.listeners;

import android.view.View;
import android.widget.AdapterView;

import com.welvemex.customer.activities.ComplainActivity;

public final class ComplainCategorySelectedListener implements AdapterView.OnItemSelectedListener {
    public final ComplainActivity activity;

    public ComplainCategorySelectedListener(ComplainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        // The position indexes categories directly, so that list must be in the same order as the
        // adapter's items.
        this.activity.selectedCategory = this.activity.categories.get(position);
    }

    /**
     * Clearing the selection leaves selectedCategory at its last value.
     */
    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
    }
}
