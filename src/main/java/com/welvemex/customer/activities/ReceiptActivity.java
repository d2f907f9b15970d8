/*
 * Lists the customer's receipts from the billing API and opens the detail screen for the one
 * tapped. onCreate builds a StateBinding over the layout's views and wires the adapter, search
 * watcher, sort icon and pull-to-refresh. It then attaches the ReceiptListHolder view model with
 * this activity as its target and calls loadReceipts. loadReceipts shows the shimmer and enqueues
 * the request with a ReceiptListHandler holding the view model. Each of onReceiptList, onError and
 * onFailure starts with stopLoading, and a tap passes the receipt to ReceiptDetailActivity through
 * its static saveData before that screen starts.
 */
package com.welvemex.customer.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.card.MaterialCardView;
import com.welvemex.customer.R;
import com.welvemex.customer.modelVO.ReceiptVO;
import com.welvemex.customer.networks.requests.ReceiptListRequest;
import com.welvemex.customer.networks.responses.ReceiptListResponse;

import app.banner.RowAdapter;
import app.billing.BillingApi;
import app.billing.ServerConfig;
import app.billing2.ReceiptListHandler;
import app.billing2.ReceiptListHolder;
import app.binding.ConfirmationBinding;
import app.binding.StateBinding;
import app.callback.ReceiptListCallback;
import app.dialogs.SessionDialogFragment;
import app.dialogs.TitleMessageDialogFragment;
import app.listeners.ActionClickListener;
import app.listeners.ReceiptClickListener;
import app.listeners.ReceiptListener;
import app.listeners.ReceiptSearchWatcher;

import java.util.ArrayList;
import java.util.List;

/**
 * The customer's receipts: search by invoice number, code or paid date, sort by invoice number,
 * tap for the detail.
 */
public class ReceiptActivity extends AppCompatActivity implements ReceiptListCallback, ReceiptListener {

    public static final int REQUEST_CODE = 0;

    /**
     * Latest list from the server. Each onReceiptList replaces it rather than merging into it, and
     * after a reply it is never null, because a null data field becomes an empty list.
     */
    public List<ReceiptVO> receipts = new ArrayList<>();

    // 2 ascending invoice numbers, anything else descending (see ActionClickListener)
    public int sortState;

    /**
     * Built in onCreate. The other methods reach views only through its fields: extraView is the
     * shimmer, actionView the swipe layout, selectorView the sort icon, textField the search box,
     * contentView the list, and messageText the label shown when the list is empty.
     */
    public StateBinding binding;

    public ReceiptListHolder mViewModel;

    public RowAdapter receiptAdapter;

    /**
     * Returns the same RowAdapter held in receiptAdapter; onReceiptList fills the list through it.
     */
    public RowAdapter adapter() {
        return receiptAdapter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_receipt);
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        View toolbar = findViewById(R.id.toolbar);
        // Wraps the included toolbar's root, back icon and title so the title text and back click
        // can be set below.
        ConfirmationBinding toolbarBinding = new ConfirmationBinding((ConstraintLayout) toolbar,
                (AppCompatImageView) toolbar.findViewById(R.id.iv_back), (AppCompatTextView) toolbar.findViewById(R.id.tv_title));
        // The guideline, arrow icon, left layout, footer card and dividers of the binding are not
        // in this layout.
        binding = new StateBinding((ConstraintLayout) findViewById(R.id.cl_receipt_root), (MaterialCardView) findViewById(R.id.cv_receipt_search),
                (AppCompatEditText) findViewById(R.id.et_receipt_search), null, (AppCompatImageView) findViewById(R.id.iv_receipt_search), null,
                (AppCompatImageView) findViewById(R.id.iv_receipt_sort), (AppCompatTextView) findViewById(R.id.tv_no_receipt), toolbarBinding,
                (ConstraintLayout) null, (MaterialCardView) null, (RecyclerView) findViewById(R.id.rv_receipt), (ShimmerFrameLayout) findViewById(R.id.shimmer_receipt),
                (SwipeRefreshLayout) findViewById(R.id.srl_receipt), null, null);
        ((AppCompatTextView) toolbarBinding.titleText).setText(R.string.lbl_receipts);
        ((AppCompatImageView) toolbarBinding.backButton).setOnClickListener(new ReceiptClickListener(this, 0));

        // The cast selects the RowAdapter constructor that takes a ReceiptListener;
        // onReceiptClicked in this activity is that listener's method.
        receiptAdapter = new RowAdapter((ReceiptListener) this);
        ((RecyclerView) binding.contentView).setAdapter(receiptAdapter);
        ((AppCompatEditText) binding.textField).addTextChangedListener(new ReceiptSearchWatcher(this));
        ((AppCompatImageView) binding.selectorView).setOnClickListener(new ActionClickListener(this, binding));
        ((SwipeRefreshLayout) binding.actionView).setOnRefreshListener(this::loadReceipts);

        mViewModel = new ViewModelProvider(this).get(ReceiptListHolder.class);
        // Set before loadReceipts, because loadReceipts hands this same view model to the reply
        // handler.
        mViewModel.target = this;
        loadReceipts();
    }

    /**
     * Asks customer/receipt for the list; the shimmer shows until the reply.
     */
    public final void loadReceipts() {
        ShimmerFrameLayout shimmer = (ShimmerFrameLayout) binding.extraView;
        shimmer.setVisibility(View.VISIBLE);
        shimmer.startShimmer();
        // Each call sends a new empty ReceiptListRequest. Pull-to-refresh runs this same method,
        // so a refresh reloads the whole list instead of appending to it.
        ServerConfig.billingApi().getReceiptList(new ReceiptListRequest())
                .enqueue(new ReceiptListHandler(mViewModel));
    }

    /**
     * Undoes loadReceipts' loading state and also clears the swipe-refresh spinner. For that
     * reason every reply path, success or error, calls it first.
     */
    private void stopLoading() {
        ShimmerFrameLayout shimmer = (ShimmerFrameLayout) binding.extraView;
        shimmer.stopShimmer();
        shimmer.setVisibility(View.GONE);
        ((SwipeRefreshLayout) binding.actionView).setRefreshing(false);
    }

    @Override
    public void onReceiptList(ReceiptListResponse response) {
        stopLoading();
        receipts = response.getData() != null ? response.getData() : new ArrayList<>();
        // A new list starts again from sort state 0 with the plain filter icon, so the icon never
        // shows a sort that the fresh list does not have.
        sortState = 0;
        ((AppCompatImageView) binding.selectorView).setImageResource(R.drawable.ic_invoice_filter);
        adapter().setItems(receipts);
        // The no-receipt label shows only for an empty list, including a reply whose data was
        // null.
        binding.messageText.setVisibility(receipts.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onReceiptClicked(ReceiptVO receiptVO) {
        // The receipt travels through a static field, not the Intent. saveData must therefore run
        // before startActivity, since the detail screen reads the field in its onCreate.
        ReceiptDetailActivity.saveData(receiptVO);
        startActivity(new Intent(this, ReceiptDetailActivity.class));
        overridePendingTransition(R.anim.left_in, R.anim.left_out);
    }

    @Override
    public void onError(String errorHeader, String errorBody) {
        stopLoading();
        // onError shows only errorHeader, in the invalid-session dialog; errorBody is not used.
        new SessionDialogFragment().showInvalidSessionDialog(this, errorHeader);
    }

    @Override
    public void onFailure(String errorHeader, String errorBody) {
        stopLoading();
        // onFailure shows errorHeader under the generic error title, in a dialog tagged "error".
        TitleMessageDialogFragment.newInstance(getString(R.string.errorTitle), errorHeader).show(getSupportFragmentManager(), "error");
    }
}
