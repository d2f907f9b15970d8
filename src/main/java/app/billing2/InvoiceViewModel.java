/*
 * Holds the invoice-list listener that InvoicesCallback reads when each reply arrives.
 */
package app.billing2;

import app.callback.InvoiceListCallback;

public final class InvoiceViewModel extends BaseViewModel {

    public InvoiceListCallback listener;

}
