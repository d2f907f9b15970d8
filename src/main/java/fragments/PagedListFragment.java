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
import com.welvemex.customer.modelVO.PendingPlanVO;
import com.welvemex.customer.networks.requests.CancelPlanRequest;
import com.welvemex.customer.networks.requests.PaginationRequest;
import com.welvemex.customer.networks.responses.PendingPlanListResponse;
import com.welvemex.customer.networks.responses.SuccessResponse;

import java.util.ArrayList;
import java.util.List;

import app.banner.RowViewHolderFactory;
import app.billing.BillingApi;
import app.billing.ServerConfig;
import app.billing2.PendingPlanListCallback;
import app.billing2.PendingPlanListHolder;
import app.billing2.SuccessCallback2;
import app.billing2.SuccessHolder;
import app.binding.ListBinding;
import app.callback.PendingPlanCallback;
import app.callback.SuccessCallback;
import app.dialogs.ConfirmationDialogFragment;
import app.dialogs.TitleMessageDialogFragment;
import app.fragments.SessionFragment;
import app.listeners.ConfirmationHandler;
import app.listeners.PendingPlanListener;
import t2.c_2;

/**
 * The pending plan changes of MyPlanActivity, page by page, as ListingFragment pages the active
 * ones. A row's undo control asks for confirmation; ok sends plan/cancel-plan and the list reloads
 * without the change, cancel leaves it.
 */
public class PagedListFragment extends SessionFragment implements PendingPlanCallback, SuccessCallback, PendingPlanListener, ConfirmationHandler {

    public int page = 1;

    // true while a page is on its way, so scrolling asks for it only once
    public boolean loading;

    // false once a page came back empty
    public boolean hasNextPage = true;

    public List<PendingPlanVO> plans = new ArrayList<>();

    // the change whose undo waits for confirmation
    public PendingPlanVO selectedPlan;

    public ListBinding binding;

    public PendingPlanListHolder mListHolder;

    public SuccessHolder mSuccessHolder;

    public RowViewHolderFactory adapter;

    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = ListBinding.bind(inflater.inflate(R.layout.fragment_plan_list, container, false));
        adapter = new RowViewHolderFactory((PendingPlanListener) this);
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
        mListHolder = new ViewModelProvider(this).get(PendingPlanListHolder.class);
        mListHolder.presenter = this;
        mSuccessHolder = new ViewModelProvider(this).get(SuccessHolder.class);
        mSuccessHolder.presenter = this;
        loadData();
        return binding.rootLayout;
    }

    private BillingApi api() {
        return ServerConfig.billingApi();
    }

    /**
     * Asks plan/pending-plan for the current page; page 1 shows the shimmer.
     */
    public final void loadData() {
        loading = true;
        if (page == 1) {
            binding.shimmerLayout.setVisibility(View.VISIBLE);
            binding.shimmerLayout.startShimmer();
        }
        api().getPendingPlanList(new PaginationRequest(page)).enqueue(new PendingPlanListCallback(mListHolder));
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
    public void onPendingPlanList(PendingPlanListResponse response) {
        stopLoading();
        List<PendingPlanVO> data = response.getData() != null ? response.getData() : new ArrayList<>();
        if (page == 1) {
            plans = new ArrayList<>();
        }
        hasNextPage = !data.isEmpty();
        plans.addAll(data);
        adapter.setItems(plans);
        binding.emptyCard.setVisibility(plans.isEmpty() ? View.VISIBLE : View.GONE);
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
        api().cancelPlan(new CancelPlanRequest(selectedPlan.getId())).enqueue(new SuccessCallback2(mSuccessHolder));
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
