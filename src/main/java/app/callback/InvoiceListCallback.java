/*
 * Delivers the invoice list; as a NetworkCallback it also receives onNotice.
 */
package app.callback;

import com.welvemex.customer.networks.responses.InvoiceListResponse;

public interface InvoiceListCallback extends NetworkCallback {

    void onInvoiceList(InvoiceListResponse invoiceListResponse);

}
