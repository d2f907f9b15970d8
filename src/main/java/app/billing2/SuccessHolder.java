package app.billing2;

import app.callback.SuccessCallback;

/**
 * presenter starts null; CancelPlanCallback dereferences it, so set it first.
 */
public final class SuccessHolder extends BaseViewModel {
    public SuccessCallback presenter;

    public SuccessHolder() {

    }
}
