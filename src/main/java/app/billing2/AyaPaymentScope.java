package app.billing2;

import app.callback.SessionLoginCallback;

/**
 * Not read by any response handler in this package.
 */
public final class AyaPaymentScope extends BaseViewModel {

    public SessionLoginCallback ayaPaymentCallback;
}
