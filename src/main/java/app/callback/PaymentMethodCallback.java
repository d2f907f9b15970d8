/*
 * Delivers the payment method response, with BaseCallback's error and failure hooks.
 */
package app.callback;

import com.welvemex.customer.networks.responses.PaymentMethodResponse;

public interface PaymentMethodCallback extends BaseCallback {

    void onPaymentMethod(PaymentMethodResponse response);

}
