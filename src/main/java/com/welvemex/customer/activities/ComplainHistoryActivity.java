/*
 * Lists the signed-in user's support tickets and reloads them when the screen is created, when it
 * is restarted and on a pull to refresh. loadComplains builds its own Retrofit client on the
 * ticket base URL and sends the stored user's ids; ComplainListHandler passes the reply through
 * ComplainListHolder, whose target is this activity, to onComplainList, onError or onFailure. Each
 * of these calls stopLoading, which clears the loading flag, the shimmer and the pull-to-refresh
 * spinner. A tap on a row goes through the adapter's delegate to onComplainClick, which hands the
 * ticket to ComplainActivity through its static field.
 */
package com.welvemex.customer.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.gson.Gson;
import com.welvemex.customer.R;
import com.welvemex.customer.modelVO.ComplainVO;
import com.welvemex.customer.modelVO.UserVO;
import com.welvemex.customer.networks.requests.ComplainListRequest;
import com.welvemex.customer.networks.responses.ComplainListResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.banner.DataListAdapter;
import app.billing.BillingApi;
import app.billing.TicketUrlHolder;
import app.billing.SessionLogInterceptor;
import app.billing2.ComplainListHandler;
import app.billing2.ComplainListHolder;
import app.binding.ComplainItemBinding;
import app.binding.ConfirmationBinding;
import app.callback.ComplainListCallback;
import app.dialogs.SessionDialogFragment;
import app.dialogs.TitleMessageDialogFragment;
import app.listeners.ComplainDelegate;
import app.listeners.ComplainHistoryClickListener;
import app.listeners.SharedCallback;
import app.network.gson.GsonConverterFactory;
import app.ui.adapters.RowViewHolder;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

/**
 * The customer's tickets from ticket/list.json on the ticket base URL that home stored in
 * TicketUrlHolder.ticketUrl. Pull to refresh reloads; the new complaint control opens an empty
 * ComplainActivity and a tap on a ticket opens it for editing. Coming back reloads the list.
 */
public final class ComplainHistoryActivity extends AppCompatActivity implements ComplainListCallback, ComplainDelegate {

    public static final int REQUEST_CODE = 0;

    /**
     * Replaced by each list reply and never null afterwards.
     */
    public List<ComplainVO> complains = new ArrayList<>();

    // true while the list is on its way
    public boolean loading;

    public ComplainListHolder mViewModel;

    public ShimmerFrameLayout shimmerLayout;

    public SwipeRefreshLayout refreshLayout;

    public AppCompatTextView emptyText;

    public ComplainAdapter adapter;

    /**
     * Complaint rows (item_complain); a tap goes to the delegate.
     */
    public static final class ComplainAdapter extends DataListAdapter<Object, ComplainVO> {
        /**
         * This activity; each row holder gets it so that a tap can reach onComplainClick.
         */
        public final ComplainDelegate delegate;

        public ComplainAdapter(ComplainDelegate delegate) {
            this.delegate = delegate;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Each row inflates its own item_complain binding, not attached to the parent, because
            // RecyclerView adds the row itself.
            return new RowViewHolder(ComplainItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false), delegate);
        }
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_complain_history);
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        View toolbar = findViewById(R.id.toolbar);
        ConfirmationBinding toolbarBinding = new ConfirmationBinding((ConstraintLayout) toolbar,
                (AppCompatImageView) toolbar.findViewById(R.id.iv_back), (AppCompatTextView) toolbar.findViewById(R.id.tv_title));
        ((AppCompatTextView) toolbarBinding.titleText).setText(R.string.lbl_complain_history);
        ((AppCompatImageView) toolbarBinding.backButton).setOnClickListener(new ComplainHistoryClickListener(this, 0));
        findViewById(R.id.btn_new_complain).setOnClickListener(new ComplainHistoryClickListener(this, 1));

        shimmerLayout = findViewById(R.id.shimmer_complain_history);
        refreshLayout = findViewById(R.id.srl_complain_history);
        emptyText = findViewById(R.id.tv_no_complain);
        // The pull gesture is handled by SharedCallback, which is given this activity.
        refreshLayout.setOnRefreshListener(new SharedCallback(this));
        adapter = new ComplainAdapter(this);
        ((RecyclerView) findViewById(R.id.rv_complain_history)).setAdapter(adapter);

        mViewModel = new ViewModelProvider(this).get(ComplainListHolder.class);
        // Set before loadComplains so the first reply already has somewhere to go.
        mViewModel.target = this;
        loadComplains();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Fires when the user comes back from ComplainActivity, so a ticket that was saved or
        // edited shows up without a manual refresh.
        loadComplains();
    }

    /**
     * Asks ticket/list.json for the signed-in user's tickets; the shimmer shows until the reply.
     * The ticket client adds no headers: the body names the customer and the session.
     */
    public final void loadComplains() {
        // The flag goes true here and back to false only in stopLoading.
        loading = true;
        shimmerLayout.setVisibility(View.VISIBLE);
        shimmerLayout.startShimmer();
        // Reads the same "user" entry as ComplainActivity.getUserVO; with nothing stored, an empty
        // UserVO supplies whatever default ids it holds.
        String user = getSharedPreferences("AGB_BILLING@aPP", Context.MODE_PRIVATE).getString("user", "");
        UserVO userVO = "".equals(user) ? new UserVO() : new Gson().fromJson(user, UserVO.class);
        // A new client is built on every load: SessionLogInterceptor is added, and both the
        // connect and the read timeouts are 30 seconds.
        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
        clientBuilder.addInterceptor(new SessionLogInterceptor());
        clientBuilder.connectTimeout(30L, TimeUnit.SECONDS);
        clientBuilder.readTimeout(30L, TimeUnit.SECONDS);
        Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
        retrofitBuilder.addConverterFactory(new GsonConverterFactory(new Gson()));
        retrofitBuilder.client(clientBuilder.build());
        // TicketUrlHolder.ticketUrl must be set before this runs; Retrofit rejects a null base
        // URL, a malformed one, or one whose path lacks a trailing slash.
        retrofitBuilder.baseUrl(TicketUrlHolder.ticketUrl);
        // The request body carries the customer id, uid and session id; the client adds no headers
        // of its own.
        retrofitBuilder.build().create(BillingApi.class)
                .getComplainList(new ComplainListRequest(userVO.getCustomerId(), userVO.getUid(), userVO.getSessionId()))
                .enqueue(new ComplainListHandler(mViewModel));
    }

    private void stopLoading() {
        loading = false;
        shimmerLayout.stopShimmer();
        shimmerLayout.setVisibility(View.GONE);
        // Also ends the pull-to-refresh spinner, so a refresh that fails does not keep spinning.
        refreshLayout.setRefreshing(false);
    }

    @Override
    public void onComplainList(ComplainListResponse response) {
        stopLoading();
        // A missing list is shown as empty, which also makes the empty text visible.
        complains = response.getComplainList() != null ? response.getComplainList() : new ArrayList<>();
        adapter.setItems(complains);
        emptyText.setVisibility(complains.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /**
     * Opens the ticket for editing.
     */
    @Override
    public void onComplainClick(ComplainVO complainVO) {
        // The ticket goes through a static field, so it must be assigned before startActivity,
        // since ComplainActivity reads it in onCreate.
        ComplainActivity.complain = complainVO;
        startActivity(new Intent(this, ComplainActivity.class));
        overridePendingTransition(R.anim.left_in, R.anim.left_out);
    }

    @Override
    public void onError(String errorHeader, String errorBody) {
        stopLoading();
        // errorHeader becomes the message of the invalid-session dialog.
        new SessionDialogFragment().showInvalidSessionDialog(this, errorHeader);
    }

    @Override
    public void onFailure(String errorHeader, String errorBody) {
        stopLoading();
        // Any other failure shows errorHeader under the generic error title; errorBody is not
        // shown.
        TitleMessageDialogFragment.newInstance(getString(R.string.errorTitle), errorHeader).show(getSupportFragmentManager(), "error");
    }
}
