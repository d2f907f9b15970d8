/*
 * Copies the plan at the chosen adapter position from the complaint activity's plans list into
 * selectedPlan. The submit action reads it for the plan ID and package name and, on a new
 * complaint, for the service ID.
 */
package app.listeners;

import android.view.View;
import android.widget.AdapterView;

import com.welvemex.customer.activities.ComplainActivity;

public final class ComplainPlanSelectedListener implements AdapterView.OnItemSelectedListener {
    public final ComplainActivity activity;

    public ComplainPlanSelectedListener(ComplainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        this.activity.selectedPlan = this.activity.plans.get(position);
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
    }
}
