/*
 * BaseViewModel carrying one public, settable PlanBandwidthCallback listener field.
 */
package app.billing2;

import app.callback.PlanBandwidthCallback;

public final class ChangePlanHolder extends BaseViewModel {
    public PlanBandwidthCallback target;
}
