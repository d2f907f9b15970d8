/*
 * Handles clicks for the change-plan dialog, and the mode picks the action. Mode 0 only dismisses
 * the dialog. Any other mode builds a ChangePlanRequest from the static active plan's id and the
 * dialog's selected plan id, hands it with the dialog's tag to its change-plan listener, and then
 * dismisses.
 */
package app.dialogs;

import android.view.View;

import com.welvemex.customer.modelVO.ActivePlanVO;
import com.welvemex.customer.modelVO.PlanListVO;
import com.welvemex.customer.networks.requests.ChangePlanRequest;

public final class PlanClickListener implements View.OnClickListener {
    public final int mode;
    public final ChangePlanDialog owner;

    public PlanClickListener(ChangePlanDialog fragment, int mode) {
        this.mode = mode;
        this.owner = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                var fragment = owner;
                fragment.dismiss();
                break;
            default:
                var dialog = owner;
                ChangePlanRequest request = new ChangePlanRequest(null, null);
                ActivePlanVO activePlan = ChangePlanDialog.activePlan;
                // Either id becomes null when no plan is set, and the listener is still called
                // with that request.
                request.setId(activePlan == null ? null : activePlan.getId());
                PlanListVO selectedPlan = dialog.selectedPlan;
                request.setNewplanid(selectedPlan != null ? selectedPlan.getId() : null);
                dialog.changePlanListener.onChangePlan(request, dialog.changePlanTag);
                dialog.dismiss();
                break;
        }
    }


}
