/*
 * Holds the PendingPlanCallback that PendingPlanListCallback notifies, once assigned.
 */
package app.billing2;

import app.callback.PendingPlanCallback;

public final class PendingPlanListHolder extends BaseViewModel {
    public PendingPlanCallback presenter;

    public PendingPlanListHolder() {

    }
}
