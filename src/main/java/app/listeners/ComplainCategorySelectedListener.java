package app.listeners;

import android.view.View;
import android.widget.AdapterView;

import com.welvemex.customer.activities.ComplainActivity;

/**
 * Keeps selectedCategory in step with the spinner. When nothing is selected, the previous choice
 * is kept.
 */
public final class ComplainCategorySelectedListener implements AdapterView.OnItemSelectedListener {
    public final ComplainActivity activity;

    public ComplainCategorySelectedListener(ComplainActivity complainActivity) {
        this.activity = complainActivity;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i10, long j10) {
        // The position indexes categories directly, so the spinner entries must match categories
        // in the same order.
        this.activity.selectedCategory = this.activity.categories.get(i10);
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
    }
}
