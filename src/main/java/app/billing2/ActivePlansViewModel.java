package app.billing2;

import app.callback.ActivePlanListCallback;

public final class ActivePlansViewModel extends BaseViewModel {

    /**
     * Read by both ActivePlansCallback and SuccessCallback whenever a response arrives.
     */
    public ActivePlanListCallback listener;

}
