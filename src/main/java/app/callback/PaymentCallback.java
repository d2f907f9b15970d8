/*
 * Payment flow results: a home response, an empty response and three payment response types, plus
 * NetworkCallback's hooks. The three payment methods match InvoicePaymentCallback's signatures, so
 * one class can implement both.
 */
package app.callback;

import com.welvemex.customer.networks.responses.AYAPaymentResponse;
import com.welvemex.customer.networks.responses.CBPaymentResponse;
import com.welvemex.customer.networks.responses.EmptyResponse;
import com.welvemex.customer.networks.responses.HomeResponse;
import com.welvemex.customer.networks.responses.KBZPaymentResponse;

public interface PaymentCallback extends NetworkCallback {
    void onHome(HomeResponse response);

    void onEmpty(EmptyResponse response);

    void onKbzPayment(KBZPaymentResponse response);

    void onCbPayment(CBPaymentResponse response);

    void onAyaPayment(AYAPaymentResponse response);
}
