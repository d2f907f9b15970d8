/*
 * Listener slot that InvoiceDetailHandler reads whenever a reply or failure arrives.
 */
package app.billing2;

import app.callback.InvoiceDetailCallback;

public final class InvoiceDetailHolder extends BaseViewModel {
    public InvoiceDetailCallback target;
}
