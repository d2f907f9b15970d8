/*
 * Delivers the plan-by-bandwidth response and the change-plan preload response, plus
 * BaseCallback's error and failure hooks.
 */
package app.callback;

import com.welvemex.customer.networks.responses.ChangePlanPreloadResponse;
import com.welvemex.customer.networks.responses.PlanByBandWidthResponse;

public interface PlanBandwidthCallback extends BaseCallback {

    void onPlanByBandwidth(PlanByBandWidthResponse response);
    void onChangePlanPreload(ChangePlanPreloadResponse response);

}
