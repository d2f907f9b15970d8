package app.listeners;

import com.welvemex.customer.modelVO.InvoiceVO;

/**
 * Row click listener; the screen that lists these rows implements it.
 */
public interface InvoiceListener {
    void onInvoiceClicked(InvoiceVO invoiceVO);
}
