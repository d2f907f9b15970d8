package app.billing2;

import app.callback.InvoicePaymentCallback;

public final class KbzPaymentViewModel extends BaseViewModel {

    /**
     * KbzPaymentCallback reads this on every response, so it must be set before a request
     * completes.
     */
    public InvoicePaymentCallback listener;

}
