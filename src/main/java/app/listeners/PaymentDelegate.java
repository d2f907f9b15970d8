package app.listeners;

import com.welvemex.customer.modelVO.PaymentVO;

/**
 * Row click listener; the screen that lists these rows implements it.
 */
public interface PaymentDelegate {
    void onPaymentSelected(PaymentVO payment);
}
