/*
 * Delivers the pending plan list, with BaseCallback's error and failure hooks.
 */
package app.callback;

import com.welvemex.customer.networks.responses.PendingPlanListResponse;

public interface PendingPlanCallback extends BaseCallback {

    void onPendingPlanList(PendingPlanListResponse response);

}
