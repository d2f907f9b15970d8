package app.billing2;

import app.callback.PaymentMethodCallback;

/**
 * presenter starts null; PaymentMethodHandler dereferences it, so set it first.
 */
public final class PaymentMethodHolder extends BaseViewModel {
    public PaymentMethodCallback presenter;

    public PaymentMethodHolder() {

    }
}
