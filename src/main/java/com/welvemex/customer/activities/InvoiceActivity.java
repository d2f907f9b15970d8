/*
 * Shows the customer's invoices, with search, a date sort and a tap to open the detail. onCreate
 * wires the layout into a StateBinding, attaches the search watcher, the sort listener and pull to
 * refresh, points InvoiceViewModel's listener at this activity and loads. The reply reaches
 * onInvoiceList, which resets the sort state and fills the adapter; onNotice, onError and
 * onFailure only stop the loading and show a dialog. A tap on a row passes the invoice to
 * InvoiceDetailActivity through its static field.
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
import com.welvemex.customer.modelVO.InvoiceVO;
import com.welvemex.customer.networks.requests.InvoiceListRequest;
import com.welvemex.customer.networks.responses.InvoiceListResponse;

import app.banner.RowAdapter;
import app.billing.BillingApi;
import app.billing.ServerConfig;
import app.billing2.InvoiceViewModel;
import app.billing2.InvoicesCallback;
import app.binding.ConfirmationBinding;
import app.binding.StateBinding;
import app.callback.InvoiceListCallback;
import app.dialogs.SessionDialogFragment;
import app.dialogs.TitleMessageDialogFragment;
import app.listeners.ActionClickListener;
import app.listeners.InvoiceListener;
import app.listeners.InvoiceSearchWatcher;
import app.listeners.ItemClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * The customer's invoices: search by number, code or date, sort by date, tap for the detail.
 */
public class InvoiceActivity extends AppCompatActivity implements InvoiceListCallback, InvoiceListener {

    /**
     * Replaced by each list reply and never null afterwards.
     */
    public List<InvoiceVO> invoices = new ArrayList<>();

    // 2 oldest first, anything else newest first (see ActionClickListener)
    public int sortState;

    /**
     * Built by hand with generic slot names: textField is the search box, selectorView the sort
     * icon, contentView the list, extraView the shimmer, actionView the refresh layout and
     * messageText the empty label.
     */
    public StateBinding binding;

    public InvoiceViewModel mViewModel;

    public RowAdapter invoiceAdapter;

    public RowAdapter adapter() {
        return invoiceAdapter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invoice);
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        View toolbar = findViewById(R.id.toolbar);
        ConfirmationBinding toolbarBinding = new ConfirmationBinding((ConstraintLayout) toolbar,
                (AppCompatImageView) toolbar.findViewById(R.id.iv_back), (AppCompatTextView) toolbar.findViewById(R.id.tv_title));
        // The guideline, arrow icon, footer card, left layout and dividers of the binding are not
        // in this layout.
        binding = new StateBinding((ConstraintLayout) findViewById(R.id.cl_invoice_root), (MaterialCardView) findViewById(R.id.cv_search),
                (AppCompatEditText) findViewById(R.id.et_search), null, (AppCompatImageView) findViewById(R.id.iv_search), null,
                (AppCompatImageView) findViewById(R.id.iv_sort), (AppCompatTextView) findViewById(R.id.tv_no_invoice), toolbarBinding,
                (MaterialCardView) null, (ConstraintLayout) null, (RecyclerView) findViewById(R.id.rv_invoice), (ShimmerFrameLayout) findViewById(R.id.shimmer_invoice),
                (SwipeRefreshLayout) findViewById(R.id.srl_invoice), null, null);
        ((AppCompatTextView) toolbarBinding.titleText).setText(R.string.lbl_invoices);
        ((AppCompatImageView) toolbarBinding.backButton).setOnClickListener(new ItemClickListener(this));

        // This activity is the adapter's InvoiceListener, so a tap on a row reaches
        // onInvoiceClicked.
        invoiceAdapter = new RowAdapter((InvoiceListener) this);
        ((RecyclerView) binding.contentView).setAdapter(invoiceAdapter);
        ((AppCompatEditText) binding.textField).addTextChangedListener(new InvoiceSearchWatcher(this));
        ((AppCompatImageView) binding.selectorView).setOnClickListener(new ActionClickListener(this, binding));
        ((SwipeRefreshLayout) binding.actionView).setOnRefreshListener(this::loadInvoices);

        mViewModel = new ViewModelProvider(this).get(InvoiceViewModel.class);
        // Set before loadInvoices so the first reply already has somewhere to go.
        mViewModel.listener = this;
        loadInvoices();
    }

    /**
     * Asks customer/invoice for the list; the shimmer shows until the reply.
     */
    public final void loadInvoices() {
        // extraView holds the shimmer in this binding, so it is cast back here and in stopLoading.
        ShimmerFrameLayout shimmer = (ShimmerFrameLayout) binding.extraView;
        shimmer.setVisibility(View.VISIBLE);
        shimmer.startShimmer();
        ServerConfig.billingApi().getInvoiceList(new InvoiceListRequest())
                .enqueue(new InvoicesCallback(mViewModel));
    }

    private void stopLoading() {
        ShimmerFrameLayout shimmer = (ShimmerFrameLayout) binding.extraView;
        shimmer.stopShimmer();
        // Also ends the pull-to-refresh spinner, so a failed refresh does not keep spinning.
        shimmer.setVisibility(View.GONE);
        ((SwipeRefreshLayout) binding.actionView).setRefreshing(false);
    }

    @Override
    public void onInvoiceList(InvoiceListResponse invoiceListResponse) {
        stopLoading();
        // A missing list is shown as empty, which also makes the empty text visible.
        invoices = invoiceListResponse.getData() != null ? invoiceListResponse.getData() : new ArrayList<>();
        // Each new list arrives in the server's order, so the sort state and its icon go back to
        // their starting value.
        sortState = 0;
        ((AppCompatImageView) binding.selectorView).setImageResource(R.drawable.ic_invoice_filter);
        adapter().setItems(invoices);
        binding.messageText.setVisibility(invoices.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onInvoiceClicked(InvoiceVO invoiceVO) {
        // The invoice goes through a static field, which must be assigned before startActivity.
        InvoiceDetailActivity.currentInvoice = invoiceVO;
        startActivity(new Intent(this, InvoiceDetailActivity.class));
        overridePendingTransition(R.anim.left_in, R.anim.left_out);
    }

    @Override
    public void onNotice(String message, String url) {
        stopLoading();
        // Only the message is shown, under the update title; the url argument is not used.
        TitleMessageDialogFragment.newInstance(getString(R.string.lbl_update_title), message).show(getSupportFragmentManager(), "notice");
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
        // Any other failure shows errorHeader under the generic error title.
        TitleMessageDialogFragment.newInstance(getString(R.string.errorTitle), errorHeader).show(getSupportFragmentManager(), "error");
    }
}
