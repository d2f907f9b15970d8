/*
 * Covers an invoice payment flow: the invoice detail response plus one result method for each of
 * three payment response types, with NetworkCallback's notice, error and failure hooks.
 */
package app.callback;

import com.welvemex.customer.networks.responses.AYAPaymentResponse;
import com.welvemex.customer.networks.responses.CBPaymentResponse;
import com.welvemex.customer.networks.responses.InvoiceDetailResponse;
import com.welvemex.customer.networks.responses.KBZPaymentResponse;

public interface InvoicePaymentCallback extends NetworkCallback {

    void onInvoiceDetail(InvoiceDetailResponse invoiceDetailResponse);

    void onKbzPayment(KBZPaymentResponse kbzPaymentResponse);

    void onCbPayment(CBPaymentResponse response);

    void onAyaPayment(AYAPaymentResponse response);
}
