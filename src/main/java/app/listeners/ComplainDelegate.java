package app.listeners;

import com.welvemex.customer.modelVO.ComplainVO;

/**
 * Row click listener; the screen that lists these rows implements it.
 */
public interface ComplainDelegate {
    void onComplainClick(ComplainVO complainVO);
}
