package fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.welvemex.customer.R;

import java.util.ArrayList;
import java.util.List;

import app.banner.RowAdapter;
import app.billing.BillingApi;
import app.billing.ServerConfig;
import app.binding.ListBinding;
import app.dialogs.TitleMessageDialogFragment;
import app.fragments.SessionFragment;

/**
 * What the two plan lists of MyPlanActivity share: rows page by page, the shimmer on page 1, pull
 * to refresh from page 1, the next page at the list's end while the last page had rows, and the
 * replies' failures.
 */
public abstract class PlanPagesFragment<T> extends SessionFragment {

    public int page = 1;

    // true while a page is on its way, so scrolling asks for it only once
    public boolean loading;

    // false once a page came back empty
    public boolean hasNextPage = true;

    public List<T> plans = new ArrayList<>();

    public ListBinding binding;

    public RowAdapter adapter;

    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    /**
     * The row adapter, with this list's row listener.
     */
    protected abstract RowAdapter createAdapter();

    /**
     * Pull to refresh.
     */
    protected abstract SwipeRefreshLayout.OnRefreshListener refreshListener();

    /**
     * Sets up the holders that hand this list its replies.
     */
    protected abstract void bindHolders();

    /**
     * Asks for the current page.
     */
    protected abstract void requestPage();

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = ListBinding.bind(inflater.inflate(R.layout.fragment_plan_list, container, false));
        adapter = createAdapter();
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
        binding.refreshLayout.setOnRefreshListener(refreshListener());
        binding.retryButton.setOnClickListener(v -> refresh());
        showLoadingDialog(inflater.getContext());
        bindHolders();
        loadData();
        return binding.rootLayout;
    }

    protected BillingApi api() {
        return ServerConfig.billingApi();
    }

    /**
     * Asks for the current page; page 1 shows the shimmer.
     */
    public final void loadData() {
        loading = true;
        if (page == 1) {
            binding.shimmerLayout.setVisibility(View.VISIBLE);
            binding.shimmerLayout.startShimmer();
        }
        requestPage();
    }

    /**
     * Reloads from page 1, as pull to refresh does.
     */
    public final void refresh() {
        setLoading(false);
        page = 1;
        loadData();
    }

    protected void stopLoading() {
        loading = false;
        binding.shimmerLayout.stopShimmer();
        binding.shimmerLayout.setVisibility(View.GONE);
        binding.refreshLayout.setRefreshing(false);
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    /**
     * A page's rows: page 1 starts the list anew, and an empty page ends the paging.
     */
    protected void showPage(List<T> data) {
        stopLoading();
        if (data == null) {
            data = new ArrayList<>();
        }
        if (page == 1) {
            plans = new ArrayList<>();
        }
        hasNextPage = !data.isEmpty();
        plans.addAll(data);
        adapter.setItems(plans);
        binding.emptyCard.setVisibility(plans.isEmpty() ? View.VISIBLE : View.GONE);
    }

    public void onError(String errorHeader, String errorBody) {
        stopLoading();
        showInvalidSessionDialog(requireActivity(), errorHeader);
    }

    public void onFailure(String errorHeader, String errorBody) {
        stopLoading();
        TitleMessageDialogFragment.newInstance(getString(R.string.errorTitle), errorHeader).show(getParentFragmentManager(), "error");
    }
}
