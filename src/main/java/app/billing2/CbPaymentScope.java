package app.billing2;

import app.callback.SupportCallback;

public final class CbPaymentScope extends BaseViewModel {

    /**
     * The import binds this to app.callback.SupportCallback, not this package's handler.
     */
    public SupportCallback cbPaymentCallback;
}
