package app.billing2;

import app.callback.TncCallback;

public final class TncViewModel extends BaseViewModel {

    /**
     * The import binds this to app.callback.TncCallback, not this package's handler.
     */
    public TncCallback listener;
}
