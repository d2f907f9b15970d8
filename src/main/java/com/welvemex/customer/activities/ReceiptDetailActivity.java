/*
 * Shows the invoice behind one receipt. onCreate attaches the InvoiceDetailHolder view model with
 * this activity as its target, then calls loadReceiptDetail. That method requests the invoice
 * number of the static receiptVO that the opening screen stored through saveData. The reply
 * arrives in onInvoiceDetail, onError or onFailure, and each of them stops the shimmer first.
 * onInvoiceDetail fills the labelled text views and builds a ChargesAdapter from the invoice's
 * issue and expiration dates.
 */
package com.welvemex.customer.activities;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.welvemex.customer.R;
import com.welvemex.customer.modelVO.InvoiceDetailVO;
import com.welvemex.customer.modelVO.ReceiptVO;
import com.welvemex.customer.networks.requests.ReceiptDetailRequest;
import com.welvemex.customer.networks.responses.InvoiceDetailResponse;

import app.banner.ChargesAdapter;
import app.billing.BillingApi;
import app.billing.ServerConfig;
import app.billing2.InvoiceDetailHandler;
import app.billing2.InvoiceDetailHolder;
import app.callback.InvoiceDetailCallback;
import app.dialogs.SessionDialogFragment;
import app.dialogs.TitleMessageDialogFragment;

import java.util.ArrayList;

/**
 * One receipt: its invoice's number, code, dates, paid label, charges and total.
 */
public class ReceiptDetailActivity extends AppCompatActivity implements InvoiceDetailCallback {

    /**
     * The receipt to show, stored by the screen that opens this one.
     */
    public static ReceiptVO receiptVO;

    public InvoiceDetailHolder mViewModel;

    public ChargesAdapter chargesAdapter;

    /**
     * Must run before this screen starts, because onCreate calls loadReceiptDetail, which reads
     * receiptVO at once.
     */
    public static void saveData(ReceiptVO receiptVO) {
        ReceiptDetailActivity.receiptVO = receiptVO;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_receipt_detail);
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        ((AppCompatTextView) findViewById(R.id.tv_title)).setText(R.string.lbl_receipt_detail);
        // The back icon behaves like the system back button.
        findViewById(R.id.iv_back).setOnClickListener(v -> onBackPressed());

        mViewModel = new ViewModelProvider(this).get(InvoiceDetailHolder.class);
        // Set before loadReceiptDetail, because the reply handler receives this same view model.
        mViewModel.target = this;
        loadReceiptDetail();
    }

    /**
     * Asks customer/invoice-detail for the receipt's invoice; the shimmer shows until the reply.
     */
    public final void loadReceiptDetail() {
        ShimmerFrameLayout shimmer = findViewById(R.id.shimmer_receipt_detail);
        shimmer.setVisibility(View.VISIBLE);
        shimmer.startShimmer();
        // The request carries only the receipt's invoice number, and the reply is an invoice
        // detail handled by onInvoiceDetail.
        ServerConfig.billingApi().getReceiptDetail(new ReceiptDetailRequest(receiptVO.getInvnumber()))
                .enqueue(new InvoiceDetailHandler(mViewModel));
    }

    private void stopLoading() {
        ShimmerFrameLayout shimmer = findViewById(R.id.shimmer_receipt_detail);
        shimmer.stopShimmer();
        shimmer.setVisibility(View.GONE);
    }

    @Override
    public void onInvoiceDetail(InvoiceDetailResponse invoiceDetailResponse) {
        stopLoading();
        InvoiceDetailVO data = invoiceDetailResponse.getData();
        // With no data the shimmer is already gone and every text keeps its layout value.
        // Otherwise each label is joined to its value by string concatenation, so a null value
        // appears as the text null.
        if (data == null) {
            return;
        }
        ((AppCompatTextView) findViewById(R.id.tv_receipt_invoice)).setText(getString(R.string.lbl_invoice_no) + data.getInvnumber());
        ((AppCompatTextView) findViewById(R.id.tv_receipt_code)).setText(getString(R.string.lbl_special_code) + data.getSpecialcode());
        ((AppCompatTextView) findViewById(R.id.tv_receipt_issue_date)).setText(getString(R.string.lbl_issue_date) + data.getIssueDate());
        ((AppCompatTextView) findViewById(R.id.tv_receipt_due_date)).setText(getString(R.string.lbl_due_date) + data.getExpirationdate());
        ((AppCompatTextView) findViewById(R.id.tv_receipt_paid_date)).setText(getString(R.string.lbl_paid_date) + data.getPaiddate());
        ((AppCompatTextView) findViewById(R.id.tv_receipt_status)).setText(data.getPaidDesc());
        ((AppCompatTextView) findViewById(R.id.tv_receipt_total)).setText(getString(R.string.lbl_total) + data.getTotalcost());
        // The adapter is rebuilt on each reply from the invoice's issue and expiration dates, and
        // then given the charge lines.
        chargesAdapter = new ChargesAdapter(String.valueOf(data.getIssueDate()), String.valueOf(data.getExpirationdate()));
        ((RecyclerView) findViewById(R.id.rv_receipt_charges)).setAdapter(chargesAdapter);
        // A missing charge list gives an empty adapter instead of a null one.
        chargesAdapter.setItems(data.getChargesList() != null ? data.getChargesList() : new ArrayList<>());
    }

    @Override
    public void onError(String errorHeader, String errorBody) {
        stopLoading();
        // As on the receipt list, onError shows only errorHeader, in the invalid-session dialog.
        new SessionDialogFragment().showInvalidSessionDialog(this, errorHeader);
    }

    @Override
    public void onFailure(String errorHeader, String errorBody) {
        stopLoading();
        // onFailure shows errorHeader under the generic error title.
        TitleMessageDialogFragment.newInstance(getString(R.string.errorTitle), errorHeader).show(getSupportFragmentManager(), "error");
    }
}
