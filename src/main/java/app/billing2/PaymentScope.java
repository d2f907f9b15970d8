/*
 * Shared holder of the payment view that the reply callbacks call.
 */
package app.billing2;

import app.callback.PaymentCallback;

public final class PaymentScope extends BaseViewModel {

    public PaymentCallback view;
}
