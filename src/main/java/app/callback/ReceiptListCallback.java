/*
 * Delivers the receipt list response, with BaseCallback's error and failure hooks.
 */
package app.callback;

import com.welvemex.customer.networks.responses.ReceiptListResponse;

public interface ReceiptListCallback extends BaseCallback {

    void onReceiptList(ReceiptListResponse response);

}
