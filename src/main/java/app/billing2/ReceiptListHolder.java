/*
 * Listener slot read by ReceiptListHandler each time a reply or failure arrives.
 */
package app.billing2;

import app.callback.ReceiptListCallback;

public final class ReceiptListHolder extends BaseViewModel {
    public ReceiptListCallback target;
}
