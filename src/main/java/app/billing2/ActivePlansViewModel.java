package app.billing2;

import app.callback.ActivePlanListCallback;

public final class ActivePlansViewModel extends BaseViewModel {

    /**
     * Read by both ActivePlansCallback and ChangePlanCallback whenever a response arrives.
     */
    public ActivePlanListCallback listener;

}
