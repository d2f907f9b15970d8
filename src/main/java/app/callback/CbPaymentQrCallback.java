/*
 * Receives the downloaded payment QR response, plus BaseCallback's error and failure hooks.
 */
package app.callback;

import com.welvemex.customer.networks.responses.CBPaymentQRDownloadQRResponse;

public interface CbPaymentQrCallback extends BaseCallback {
    void onCbPaymentQrDownloaded(CBPaymentQRDownloadQRResponse response);
}
