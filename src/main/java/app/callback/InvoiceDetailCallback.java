/*
 * Delivers one invoice's detail response, with BaseCallback's error and failure hooks.
 */
package app.callback;

import com.welvemex.customer.networks.responses.InvoiceDetailResponse;

public interface InvoiceDetailCallback extends BaseCallback {

    void onInvoiceDetail(InvoiceDetailResponse invoiceDetailResponse);

}
