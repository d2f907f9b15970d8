/*
 * Holds the CbPaymentQrCallback that QrDownloadCallback notifies, once it is assigned.
 */
package app.billing2;

import app.callback.CbPaymentQrCallback;

public final class QrDownloadHolder extends BaseViewModel {
    public CbPaymentQrCallback presenter;

    public QrDownloadHolder() {

    }
}
