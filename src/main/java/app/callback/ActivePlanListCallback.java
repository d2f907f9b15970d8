/*
 * Delivers the active plan list and a generic success response, along with NetworkCallback's
 * notice, error and failure hooks.
 */
package app.callback;

import com.welvemex.customer.networks.responses.ActivePlanListResponse;
import com.welvemex.customer.networks.responses.SuccessResponse;

public interface ActivePlanListCallback extends NetworkCallback {
    void onSuccess(SuccessResponse response);

    void onActivePlanList(ActivePlanListResponse response);
}
