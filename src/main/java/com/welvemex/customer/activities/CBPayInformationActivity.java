/*
 * Shows one CB payment's merchant, reference number, invoice number and amount, taken from the
 * Serializable intent extra. It then asks the billing API for the QR image of that reference
 * number. The callback is given the QrDownloadHolder view model, whose presenter is set to this
 * activity before the request is queued, so a reply passed on through it can reach the
 * CbPaymentQrCallback methods below. A downloaded QR arrives as base64 text, is decoded to bytes
 * and loaded by Glide as a bitmap.
 */
package com.welvemex.customer.activities;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.Glide;
import com.google.android.material.button.MaterialButton;
import com.welvemex.customer.R;
import com.welvemex.customer.modelVO.CBPaymentVO;
import com.welvemex.customer.networks.requests.CBPaymentQRDownloadRequest;
import com.welvemex.customer.networks.responses.CBPaymentQRDownloadQRResponse;

import app.billing.BillingApi;
import app.billing.ServerConfig;
import app.billing2.QrDownloadCallback;
import app.billing2.QrDownloadHolder;
import app.binding.ConfirmationBinding;
import app.binding.DetailBinding;
import app.callback.CbPaymentQrCallback;
import app.dialogs.SessionDialogFragment;
import app.dialogs.TitleMessageDialogFragment;
import app.listeners.PayInfoBitmapTarget;


/**
 * A CB payment's data (given in the "data" extra) and its QR image from payment/downloadQR.
 */
public class CBPayInformationActivity extends AppCompatActivity implements CbPaymentQrCallback {

    /**
     * Callers must put a CBPaymentVO under this key; onCreate casts the extra to that type.
     */
    public static final String EXTRA_DATA = "data";

    public DetailBinding binding;

    /**
     * It comes from ViewModelProvider, so the same instance is returned to this activity across
     * configuration changes.
     */
    public QrDownloadHolder mViewModel;

    // the QR image once loaded (PayInfoBitmapTarget)
    public Bitmap bitmap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cb_pay_information);
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        // The back button and title are looked up inside the toolbar view, not across the whole
        // activity.
        View toolbar = findViewById(R.id.toolbar);
        ConfirmationBinding toolbarBinding = new ConfirmationBinding((ConstraintLayout) toolbar,
                (AppCompatImageView) toolbar.findViewById(R.id.iv_back), (AppCompatTextView) toolbar.findViewById(R.id.tv_title));
        // The submit button, guideline, end icon, background image and labels of the binding are
        // not in this layout.
        binding = new DetailBinding((ConstraintLayout) findViewById(R.id.cl_cb_pay_root), (MaterialButton) findViewById(R.id.btn_done), null,
                null, null, (AppCompatImageView) findViewById(R.id.iv_qr), null, (NestedScrollView) findViewById(R.id.sv_cb_pay),
                null, null, null, null, null, null, null, null, toolbarBinding, (ConstraintLayout) findViewById(R.id.cl_cb_pay),
                (AppCompatTextView) findViewById(R.id.tv_cb_invoice_no), (AppCompatTextView) findViewById(R.id.tv_amount_cb),
                (AppCompatTextView) findViewById(R.id.tv_reference_no), (AppCompatTextView) findViewById(R.id.tv_merchant));
        ((AppCompatTextView) toolbarBinding.titleText).setText(R.string.lbl_cb_pay_info);
        ((AppCompatImageView) toolbarBinding.backButton).setOnClickListener(v -> finish());
        // This button and the toolbar's back button both just close the screen.
        binding.cancelButton.setOnClickListener(v -> finish());

        // With no extra, getSerializableExtra gives null and the next line throws.
        CBPaymentVO data = (CBPaymentVO) getIntent().getSerializableExtra(EXTRA_DATA);
        // Each label is joined to its value with no separator, so any spacing must come from the
        // string resource.
        binding.titleText.setText(getString(R.string.lbl_merchant) + data.getMerchantName());
        binding.subtitleText.setText(getString(R.string.lbl_reference_no) + data.getReferenceNo());
        binding.dateText.setText(getString(R.string.lbl_invoice_no) + data.getInvnumber());
        binding.priceText.setText(getString(R.string.lbl_amount) + data.getAmount());

        mViewModel = new ViewModelProvider(this).get(QrDownloadHolder.class);
        mViewModel.presenter = this;
        // The QR is requested by reference number alone, and the reply arrives asynchronously.
        ServerConfig.billingApi().downloadCBPaymentQR(new CBPaymentQRDownloadRequest(data.getReferenceNo()))
                .enqueue(new QrDownloadCallback(mViewModel));
    }

    /**
     * The QR comes as base64 image data.
     */
    @Override
    public void onCbPaymentQrDownloaded(CBPaymentQRDownloadQRResponse response) {
        // Malformed base64 makes decode throw IllegalArgumentException.
        byte[] image = Base64.decode(response.getData().getQrImage(), Base64.DEFAULT);
        Glide.with(this).asBitmap().load(image).into(new PayInfoBitmapTarget(this, binding));
    }

    @Override
    public void onError(String errorHeader, String errorBody) {
        // An error reply is shown as an invalid session, with only errorHeader displayed.
        new SessionDialogFragment().showInvalidSessionDialog(this, errorHeader);
    }

    @Override
    public void onFailure(String errorHeader, String errorBody) {
        // A failure shows the generic error title with errorHeader as the message, under the
        // fragment tag "error".
        TitleMessageDialogFragment.newInstance(getString(R.string.errorTitle), errorHeader).show(getSupportFragmentManager(), "error");
    }
}
