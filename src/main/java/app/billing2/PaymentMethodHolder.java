package app.billing2;

import callback.PaymentMethodListener;

/**
 * presenter starts null; PaymentMethodCallback dereferences it, so set it first.
 */
public final class PaymentMethodHolder extends BaseViewModel {
    public PaymentMethodListener presenter;

    public PaymentMethodHolder() {

    }
}
