package fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welvemex.customer.R;
import com.welvemex.customer.activities.MyPlanActivity;
import com.welvemex.customer.modelVO.ActivePlanVO;
import com.welvemex.customer.networks.requests.ChangePlanRequest;
import com.welvemex.customer.networks.requests.PaginationRequest;
import com.welvemex.customer.networks.responses.ActivePlanListResponse;
import com.welvemex.customer.networks.responses.SuccessResponse;

import java.util.ArrayList;
import java.util.List;

import app.banner.RowViewHolderFactory;
import app.billing.BillingApi;
import app.billing.ServerConfig;
import app.billing2.ActivePlansCallback;
import app.billing2.ActivePlansViewModel;
import app.billing2.SuccessCallback;
import app.binding.ListBinding;
import app.callback.ActivePlanListCallback;
import app.dialogs.ChangePlanDialog;
import app.dialogs.TitleMessageDialogFragment;
import app.fragments.SessionFragment;
import app.listeners.ActivePlanListener;
import app.listeners.ChangePlanListener;
import t2.c_2;

/**
 * The active plans of MyPlanActivity, page by page. Pull to refresh reloads from page 1; reaching
 * the last row loads the next page while the last page had rows. A row's change control opens
 * ChangePlanDialog, whose confirmation is sent here as plan/change-plan.
 */
public class ListingFragment extends SessionFragment implements ActivePlanListCallback, ActivePlanListener, ChangePlanListener {

    public int page = 1;

    // true while a page is on its way, so scrolling asks for it only once
    public boolean loading;

    // false once a page came back empty
    public boolean hasNextPage = true;

    public List<ActivePlanVO> plans = new ArrayList<>();

    public ListBinding binding;

    public ActivePlansViewModel mViewModel;

    public RowViewHolderFactory adapter;

    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = ListBinding.bind(inflater.inflate(R.layout.fragment_plan_list, container, false));
        adapter = new RowViewHolderFactory((ActivePlanListener) this);
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
                if (!loading && hasNextPage && !plans.isEmpty()
                        && manager.findLastVisibleItemPosition() == plans.size() - 1) {
                    page++;
                    loadData();
                }
            }
        });
        binding.refreshLayout.setOnRefreshListener(new c_2(this));
        binding.retryButton.setOnClickListener(v -> refresh());
        showLoadingDialog(inflater.getContext());
        mViewModel = new ViewModelProvider(this).get(ActivePlansViewModel.class);
        mViewModel.listener = this;
        loadData();
        return binding.rootLayout;
    }

    private BillingApi api() {
        return ServerConfig.billingApi();
    }

    /**
     * Asks plan/active-plan for the current page; page 1 shows the shimmer.
     */
    public final void loadData() {
        loading = true;
        if (page == 1) {
            binding.shimmerLayout.setVisibility(View.VISIBLE);
            binding.shimmerLayout.startShimmer();
        }
        api().getActivePlanList(new PaginationRequest(page)).enqueue(new ActivePlansCallback(mViewModel));
    }

    /**
     * Reloads from page 1, as pull to refresh does.
     */
    public final void refresh() {
        setLoading(false);
        page = 1;
        loadData();
    }

    private void stopLoading() {
        loading = false;
        binding.shimmerLayout.stopShimmer();
        binding.shimmerLayout.setVisibility(View.GONE);
        binding.refreshLayout.setRefreshing(false);
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void onActivePlanList(ActivePlanListResponse response) {
        stopLoading();
        List<ActivePlanVO> data = response.getData() != null ? response.getData() : new ArrayList<>();
        if (page == 1) {
            plans = new ArrayList<>();
        }
        hasNextPage = !data.isEmpty();
        plans.addAll(data);
        adapter.setItems(plans);
        binding.emptyCard.setVisibility(plans.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onActivePlanClicked(ActivePlanVO activePlanVO) {
        ChangePlanDialog.activePlan = activePlanVO;
        new ChangePlanDialog(this, getTag()).show(getChildFragmentManager(), "change_plan");
    }

    /**
     * Sends plan/change-plan; the reply comes to onSuccess.
     */
    @Override
    public void onChangePlan(ChangePlanRequest request, String tag) {
        if (loadingDialog != null) {
            loadingDialog.show();
        }
        api().changePlan(request).enqueue(new SuccessCallback(mViewModel));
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

    @Override
    public void onError(String errorHeader, String errorBody) {
        stopLoading();
        showInvalidSessionDialog(requireActivity(), errorHeader);
    }

    @Override
    public void onFailure(String errorHeader, String errorBody) {
        stopLoading();
        TitleMessageDialogFragment.newInstance(getString(R.string.errorTitle), errorHeader).show(getParentFragmentManager(), "error");
    }
}
