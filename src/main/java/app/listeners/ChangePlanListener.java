package app.listeners;

import com.welvemex.customer.networks.requests.ChangePlanRequest;

/**
 * Told when the user confirms ChangePlanDialog; tag is the one the dialog was opened with.
 */
public interface ChangePlanListener {
    void onChangePlan(ChangePlanRequest request, String tag);
}
