package fragments;

import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.welvemex.customer.R;
import com.welvemex.customer.activities.MyPlanActivity;
import com.welvemex.customer.modelVO.ActivePlanVO;
import com.welvemex.customer.networks.requests.ChangePlanRequest;
import com.welvemex.customer.networks.requests.PaginationRequest;
import com.welvemex.customer.networks.responses.ActivePlanListResponse;
import com.welvemex.customer.networks.responses.SuccessResponse;

import app.banner.RowAdapter;
import app.billing2.ActivePlansCallback;
import app.billing2.ActivePlansViewModel;
import app.billing2.ChangePlanCallback;
import app.callback.ActivePlanListCallback;
import app.dialogs.ChangePlanDialog;
import app.dialogs.TermsConditionDialogFragment;
import app.dialogs.TitleMessageDialogFragment;
import app.listeners.ActivePlanListener;
import app.listeners.ChangePlanListener;
import app.listeners.TermsConditionDelegate;
import app.listeners.SharedCallback;

/**
 * The active plans of MyPlanActivity, page by page. Pull to refresh reloads from page 1; reaching
 * the last row loads the next page while the last page had rows. A row's change control opens
 * ChangePlanDialog; its confirmation shows the terms dialog, and agreeing sends it as plan/change-plan.
 */
public class ListingFragment extends PlanPagesFragment<ActivePlanVO> implements ActivePlanListCallback, ActivePlanListener, ChangePlanListener, TermsConditionDelegate {

    public ActivePlansViewModel mViewModel;

    // the confirmed change, sent once the terms are agreed
    private ChangePlanRequest changeRequest;

    @Override
    protected RowAdapter createAdapter() {
        return new RowAdapter((ActivePlanListener) this);
    }

    @Override
    protected SwipeRefreshLayout.OnRefreshListener refreshListener() {
        return new SharedCallback(this);
    }

    @Override
    protected void bindHolders() {
        mViewModel = new ViewModelProvider(this).get(ActivePlansViewModel.class);
        mViewModel.listener = this;
    }

    /**
     * Asks plan/active-plan for the current page.
     */
    @Override
    protected void requestPage() {
        api().getActivePlanList(new PaginationRequest(page)).enqueue(new ActivePlansCallback(mViewModel));
    }

    @Override
    public void onActivePlanList(ActivePlanListResponse response) {
        showPage(response.getData());
    }

    @Override
    public void onActivePlanClicked(ActivePlanVO activePlanVO) {
        ChangePlanDialog.activePlan = activePlanVO;
        new ChangePlanDialog(this, getTag()).show(getChildFragmentManager(), "change_plan");
    }

    /**
     * Keeps the request and shows the terms dialog (the constructor makes this its mDelegate).
     */
    @Override
    public void onChangePlan(ChangePlanRequest request, String tag) {
        changeRequest = request;
        new TermsConditionDialogFragment(this).show(getChildFragmentManager(), "terms");
    }

    /**
     * Sends plan/change-plan; the reply comes to onSuccess.
     */
    @Override
    public void onAgree() {
        if (loadingDialog != null) {
            loadingDialog.show();
        }
        api().changePlan(changeRequest).enqueue(new ChangePlanCallback(mViewModel));
    }

    /**
     * The change is pending now: both lists reload from page 1.
     */
    @Override
    public void onSuccess(SuccessResponse response) {
        stopLoading();
        Toast.makeText(requireContext(), response.getData(), Toast.LENGTH_SHORT).show();
        refresh();
        ((MyPlanActivity) requireActivity()).refreshPendingPlans();
    }

    @Override
    public void onNotice(String message, String url) {
        stopLoading();
        TitleMessageDialogFragment.newInstance(getString(R.string.lbl_update_title), message).show(getParentFragmentManager(), "notice");
    }
}
