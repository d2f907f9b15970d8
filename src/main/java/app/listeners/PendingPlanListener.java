package app.listeners;

import com.welvemex.customer.modelVO.PendingPlanVO;

/**
 * Row click listener; the screen that lists these rows implements it.
 */
public interface PendingPlanListener {
    void onPendingPlanClicked(PendingPlanVO pendingPlanVO);
}
