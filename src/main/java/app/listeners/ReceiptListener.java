package app.listeners;

import com.welvemex.customer.modelVO.ReceiptVO;

/**
 * Row click listener; the screen that lists these rows implements it.
 */
public interface ReceiptListener {
    void onReceiptClicked(ReceiptVO receiptVO);
}
