package app.billing2;

import app.callback.InvoicePaymentCallback;

public final class InvoiceDetailViewModel extends BaseViewModel {

    /**
     * The invoice screen's callbacks read this on every response, so it must be set before a
     * request completes.
     */
    public InvoicePaymentCallback listener;

}
