package app.billing2;

import app.callback.SupportCallback;

public final class SupportViewModel extends BaseViewModel {

    /**
     * The import binds this to app.callback.SupportCallback, not this package's handler.
     */
    public SupportCallback listener;
}
