package fragments;

import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.welvemex.customer.modelVO.PendingPlanVO;
import com.welvemex.customer.networks.requests.CancelPlanRequest;
import com.welvemex.customer.networks.requests.PaginationRequest;
import com.welvemex.customer.networks.responses.PendingPlanListResponse;
import com.welvemex.customer.networks.responses.SuccessResponse;

import app.banner.RowAdapter;
import app.billing2.PendingPlanListCallback;
import app.billing2.PendingPlanListHolder;
import app.billing2.CancelPlanCallback;
import app.billing2.SuccessHolder;
import app.callback.PendingPlanCallback;
import app.callback.SuccessCallback;
import app.dialogs.ConfirmationDialogFragment;
import app.listeners.ConfirmationHandler;
import app.listeners.PendingPlanListener;
import app.listeners.SharedCallback;

/**
 * The pending plan changes of MyPlanActivity, page by page, as ListingFragment pages the active
 * ones. A row's undo control asks for confirmation; ok sends plan/cancel-plan and the list reloads
 * without the change, cancel leaves it.
 */
public class PagedListFragment extends PlanPagesFragment<PendingPlanVO> implements PendingPlanCallback, SuccessCallback, PendingPlanListener, ConfirmationHandler {

    // the change whose undo waits for confirmation
    public PendingPlanVO selectedPlan;

    public PendingPlanListHolder mListHolder;

    public SuccessHolder mSuccessHolder;

    @Override
    protected RowAdapter createAdapter() {
        return new RowAdapter((PendingPlanListener) this);
    }

    @Override
    protected SwipeRefreshLayout.OnRefreshListener refreshListener() {
        return new SharedCallback(this);
    }

    @Override
    protected void bindHolders() {
        mListHolder = new ViewModelProvider(this).get(PendingPlanListHolder.class);
        mListHolder.presenter = this;
        mSuccessHolder = new ViewModelProvider(this).get(SuccessHolder.class);
        mSuccessHolder.presenter = this;
    }

    /**
     * Asks plan/pending-plan for the current page.
     */
    @Override
    protected void requestPage() {
        api().getPendingPlanList(new PaginationRequest(page)).enqueue(new PendingPlanListCallback(mListHolder));
    }

    @Override
    public void onPendingPlanList(PendingPlanListResponse response) {
        showPage(response.getData());
    }

    @Override
    public void onPendingPlanClicked(PendingPlanVO pendingPlanVO) {
        selectedPlan = pendingPlanVO;
        new ConfirmationDialogFragment(this).show(getChildFragmentManager(), "undo_plan");
    }

    /**
     * Ok in the confirmation: sends plan/cancel-plan for the selected change.
     */
    @Override
    public void onConfirmed() {
        if (loadingDialog != null) {
            loadingDialog.show();
        }
        api().cancelPlan(new CancelPlanRequest(selectedPlan.getId())).enqueue(new CancelPlanCallback(mSuccessHolder));
    }

    /**
     * The change is undone: the list reloads from page 1 without it.
     */
    @Override
    public void onSuccess(SuccessResponse response) {
        stopLoading();
        Toast.makeText(requireContext(), response.getData(), Toast.LENGTH_SHORT).show();
        refresh();
    }
}
