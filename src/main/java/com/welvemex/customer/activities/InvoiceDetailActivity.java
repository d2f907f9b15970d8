/*
 * Shows one invoice and its charges, and pays it or offers its receipt. onCreate wires five
 * indexed controls, builds a loading dialog that cannot be cancelled and loads the invoice named
 * by the static currentInvoice. onInvoiceDetail fills the labels and keeps the payment text, the
 * invoice URL and, for a paid invoice, the receipt data. submitPayment sends one of three payment
 * requests; their replies open the KBZ page, the AYA success dialog or the CB information screen.
 * Once the success dialog is confirmed, onResult reloads the invoice, which shows it as paid.
 */
package com.welvemex.customer.activities;

import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.welvemex.customer.R;
import com.welvemex.customer.modelVO.InvoiceDetailVO;
import com.welvemex.customer.modelVO.InvoiceVO;
import com.welvemex.customer.modelVO.ReceiptVO;
import com.welvemex.customer.networks.requests.InvoiceDetailRequest;
import com.welvemex.customer.networks.requests.KBZPaymentRequest;
import com.welvemex.customer.networks.requests.PaymentRequest;
import com.welvemex.customer.networks.responses.AYAPaymentResponse;
import com.welvemex.customer.networks.responses.CBPaymentResponse;
import com.welvemex.customer.networks.responses.InvoiceDetailResponse;
import com.welvemex.customer.networks.responses.KBZPaymentResponse;

import app.banner.ChargesAdapter;
import app.billing.BillingApi;
import app.billing.ServerConfig;
import app.billing2.InvoiceAyaPaymentCallback;
import app.billing2.InvoiceCbPaymentCallback;
import app.billing2.InvoiceDetailLoadCallback;
import app.billing2.InvoiceKbzPaymentCallback;
import app.billing2.InvoiceDetailViewModel;
import app.callback.InvoicePaymentCallback;
import app.dialogs.PaymentSuccessDialog;
import app.dialogs.SessionDialogFragment;
import app.dialogs.TitleMessageDialogFragment;
import app.listeners.DialogListener;
import app.listeners.InvoiceDetailClickListener;
import app.listeners.PaymentPresenter;

import java.util.ArrayList;

/**
 * One invoice (customer/invoice-detail) with its charges; pays it by the type chosen in the
 * payment type dialog: 1 KBZ (its payment page), 2 AYA (the phone's payment-success notice), any
 * other CB (the QR screen).
 */
public class InvoiceDetailActivity extends AppCompatActivity implements InvoicePaymentCallback, PaymentPresenter, DialogListener {

    /**
     * The invoice to show, set by the screen that opens this one.
     */
    public static InvoiceVO currentInvoice;

    // the invoice's payment information text, shown by the info control
    public String body = "";

    // set when the invoice is paid, for the receipt control
    public ReceiptVO receiptData;

    /**
     * Taken from the last detail reply; empty when the server sends none.
     */
    public String invoiceUrl = "";

    public DownloadManager mManager;

    public InvoiceDetailViewModel mViewModel;

    /**
     * Cannot be cancelled; each reply method dismisses it.
     */
    public Dialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invoice_detail);
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        ((AppCompatTextView) findViewById(R.id.tv_title)).setText(R.string.lbl_invoice_detail);
        // The index tells InvoiceDetailClickListener which control was tapped: 0 back, 1 info, 2
        // pay, 3 receipt, 4 download.
        findViewById(R.id.iv_back).setOnClickListener(new InvoiceDetailClickListener(this, 0));
        findViewById(R.id.iv_info).setOnClickListener(new InvoiceDetailClickListener(this, 1));
        findViewById(R.id.btn_pay).setOnClickListener(new InvoiceDetailClickListener(this, 2));
        findViewById(R.id.btn_receipt).setOnClickListener(new InvoiceDetailClickListener(this, 3));
        findViewById(R.id.iv_download).setOnClickListener(new InvoiceDetailClickListener(this, 4));

        // Built once and shown again for every detail load and payment request.
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.MyAlertDialogStyle);
        builder.setCancelable(false);
        builder.setView(R.layout.layout_loading_dialog);
        loadingDialog = builder.create();

        mViewModel = new ViewModelProvider(this).get(InvoiceDetailViewModel.class);
        mViewModel.listener = this;
        loadInvoiceDetail();
    }

    private BillingApi api() {
        // The API is fetched from ServerConfig on each call rather than kept in a field.
        return ServerConfig.billingApi();
    }

    public final void loadInvoiceDetail() {
        loadingDialog.show();
        // currentInvoice must be set before this screen starts; a null one fails here, with the
        // dialog already showing.
        api().getInvoiceDetail(new InvoiceDetailRequest(currentInvoice.getInvnumber())).enqueue(new InvoiceDetailLoadCallback(mViewModel));
    }

    @Override
    public void submitPayment(String code, int id, String phone) {
        loadingDialog.show();
        String invnumber = currentInvoice.getInvnumber();
        if (id == 1) {
            api().makeKBZPayment(new KBZPaymentRequest(invnumber, code)).enqueue(new InvoiceKbzPaymentCallback(mViewModel));
        } else if (id == 2) {
            api().makeAYAPayment(new PaymentRequest(invnumber, code, phone)).enqueue(new InvoiceAyaPaymentCallback(mViewModel));
        } else {
            api().makeCBPayment(new PaymentRequest(invnumber, code, phone)).enqueue(new InvoiceCbPaymentCallback(mViewModel));
        }
    }

    @Override
    public void onInvoiceDetail(InvoiceDetailResponse response) {
        loadingDialog.dismiss();
        InvoiceDetailVO data = response.getData();
        // Without data, the labels keep their previous text.
        if (data == null) {
            return;
        }
        ((AppCompatTextView) findViewById(R.id.tv_invoice_no)).setText(getString(R.string.lbl_invoice_no) + data.getInvnumber());
        ((AppCompatTextView) findViewById(R.id.tv_special_code)).setText(getString(R.string.lbl_special_code) + data.getSpecialcode());
        ((AppCompatTextView) findViewById(R.id.tv_issue_date)).setText(getString(R.string.lbl_issue_date) + data.getIssueDate());
        ((AppCompatTextView) findViewById(R.id.tv_due_date)).setText(getString(R.string.lbl_due_date) + data.getExpirationdate());
        ((AppCompatTextView) findViewById(R.id.tv_total)).setText(getString(R.string.lbl_total) + data.getTotalcost());
        ((AppCompatTextView) findViewById(R.id.tv_status)).setText(data.getPaidDesc());
        // A missing payment text or invoice URL is kept as "", never null.
        body = data.getPaymentInfo() != null ? data.getPaymentInfo() : "";
        invoiceUrl = data.getInvoiceUrl() != null ? data.getInvoiceUrl() : "";

        // The charges adapter gets the invoice's issue and expiration dates along with the charge
        // rows.
        ChargesAdapter chargesAdapter = new ChargesAdapter(data.getIssueDate(), data.getExpirationdate());
        ((RecyclerView) findViewById(R.id.rv_charges)).setAdapter(chargesAdapter);
        chargesAdapter.setItems(data.getChargesList() != null ? data.getChargesList() : new ArrayList<>());

        // Only an explicit 1 counts as paid: then the receipt control shows instead of pay.
        boolean paid = data.getPaid() != null && data.getPaid() == 1;
        AppCompatTextView paidDate = findViewById(R.id.tv_paid_date);
        paidDate.setVisibility(paid ? View.VISIBLE : View.GONE);
        // The paid date text is set even while its label is hidden; string concatenation turns a
        // null date into "null".
        paidDate.setText(getString(R.string.lbl_paid_date) + data.getPaiddate());
        findViewById(R.id.btn_pay).setVisibility(paid ? View.GONE : View.VISIBLE);
        findViewById(R.id.btn_receipt).setVisibility(paid ? View.VISIBLE : View.GONE);
        // Cleared on every load, so an invoice that reloads as unpaid no longer keeps the receipt
        // of an earlier reply.
        receiptData = null;
        if (paid) {
            receiptData = new ReceiptVO();
            receiptData.setInvnumber(data.getInvnumber());
            receiptData.setSpecialcode(data.getSpecialcode());
            receiptData.setPaiddate(data.getPaiddate());
            receiptData.setPaidDesc(data.getPaidDesc());
            receiptData.setTotalcost(data.getTotalcost());
        }
    }

    @Override
    public void onKbzPayment(KBZPaymentResponse kbzPaymentResponse) {
        loadingDialog.dismiss();
        Intent intent = new Intent(this, WebViewActivity.class);
        // The payment URL from the reply opens inside WebViewActivity.
        intent.putExtra(WebViewActivity.EXTRA_URL, kbzPaymentResponse.getData().getPaymentUrl());
        startActivity(intent);
    }

    @Override
    public void onCbPayment(CBPaymentResponse response) {
        loadingDialog.dismiss();
        Intent intent = new Intent(this, CBPayInformationActivity.class);
        // The whole CB reply data is passed as an extra to the QR information screen.
        intent.putExtra(CBPayInformationActivity.EXTRA_DATA, response.getData());
        startActivity(intent);
    }

    @Override
    public void onAyaPayment(AYAPaymentResponse response) {
        loadingDialog.dismiss();
        // The dialog gets this activity, and its ok comes back through onResult.
        new PaymentSuccessDialog(this, response.getData().getTitle(), response.getData().getDescription(),
                response.getResponseMessage()).show(getSupportFragmentManager(), "paymentSuccess");
    }

    /**
     * The payment-success dialog's ok: the invoice is read again.
     */
    @Override
    public void onResult(String result) {
        // Reloading brings in the paid state, which swaps the pay button for the receipt button.
        loadInvoiceDetail();
    }

    @Override
    public void onNotice(String message, String url) {
        loadingDialog.dismiss();
        // Only the message is shown, under the update title; the url argument is not used.
        TitleMessageDialogFragment.newInstance(getString(R.string.lbl_update_title), message).show(getSupportFragmentManager(), "notice");
    }

    @Override
    public void onError(String errorHeader, String errorBody) {
        loadingDialog.dismiss();
        // errorHeader becomes the message of the invalid-session dialog.
        new SessionDialogFragment().showInvalidSessionDialog(this, errorHeader);
    }

    @Override
    public void onFailure(String errorHeader, String errorBody) {
        loadingDialog.dismiss();
        // Any other failure shows errorHeader under the generic error title.
        TitleMessageDialogFragment.newInstance(getString(R.string.errorTitle), errorHeader).show(getSupportFragmentManager(), "error");
    }
}
