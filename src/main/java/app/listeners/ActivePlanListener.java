package app.listeners;

import com.welvemex.customer.modelVO.ActivePlanVO;

/**
 * Row click listener; the screen that lists these rows implements it.
 */
public interface ActivePlanListener {
    void onActivePlanClicked(ActivePlanVO activePlanVO);
}
