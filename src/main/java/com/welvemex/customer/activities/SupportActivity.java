/*
 * Loads the support contacts from the billing API and shows them. The comma-separated phone
 * numbers become rows of a RowAdapter, and the email and address go into text views of a
 * HomeBinding. onCreate wires the toolbar, the email click and the adapter, attaches
 * SupportViewModel with this activity as listener, and calls loadSupport. loadSupport hides the
 * content card and shows the shimmer while the request runs. onSupport, onError and onFailure each
 * stop the shimmer, but only onSupport with data shows the card again, and a tapped phone row
 * arrives in onPhoneClicked.
 */
package com.welvemex.customer.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.card.MaterialCardView;
import com.welvemex.customer.R;
import com.welvemex.customer.networks.responses.SupportBody;
import com.welvemex.customer.networks.responses.SupportResponse;

import app.banner.RowAdapter;
import app.billing.BillingApi;
import app.billing.ServerConfig;
import app.billing2.SupportHandler;
import app.billing2.SupportViewModel;
import app.binding.ConfirmationBinding;
import app.binding.HomeBinding;
import app.callback.SupportCallback;
import app.dialogs.SessionDialogFragment;
import app.dialogs.TitleMessageDialogFragment;
import app.listeners.ActionClickListener;
import app.listeners.ItemClickListener;
import app.listeners.PhoneListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Support contacts: the phone numbers (a tap dials), the email address (a tap writes a mail) and
 * the office address.
 */
public class SupportActivity extends AppCompatActivity implements SupportCallback, PhoneListener {

    /**
     * Built in onCreate. loadSupport, stopLoading and onSupport reach the shimmer, card, list and
     * texts through its fields.
     */
    public HomeBinding binding;

    public SupportViewModel mViewModel;

    public RowAdapter phoneAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_support);
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        View toolbar = findViewById(R.id.toolbar);
        ConfirmationBinding toolbarBinding = new ConfirmationBinding((ConstraintLayout) toolbar,
                (AppCompatImageView) toolbar.findViewById(R.id.iv_back), (AppCompatTextView) toolbar.findViewById(R.id.tv_title));
        // titleText shows the address and subtitleText the email address. The guideline, header
        // image, fourth label and dividers of the binding are not in this layout.
        binding = new HomeBinding((NestedScrollView) findViewById(R.id.sv_support), (MaterialCardView) findViewById(R.id.cv_support), null,
                (AppCompatImageView) findViewById(R.id.iv_support), null, (AppCompatTextView) findViewById(R.id.lbl_support_call),
                (AppCompatTextView) findViewById(R.id.lbl_support_email), (AppCompatTextView) findViewById(R.id.lbl_support_address), null,
                toolbarBinding, (ConstraintLayout) findViewById(R.id.cl_support_content), (RecyclerView) findViewById(R.id.rv_support_phone),
                (ShimmerFrameLayout) findViewById(R.id.shimmer_support), (AppCompatTextView) findViewById(R.id.tv_support_address),
                (AppCompatTextView) findViewById(R.id.tv_support_email), null, null, null, null);
        ((AppCompatTextView) toolbarBinding.titleText).setText(R.string.lbl_support);
        ((AppCompatImageView) toolbarBinding.backButton).setOnClickListener(new ItemClickListener(this));
        binding.subtitleText.setOnClickListener(new ActionClickListener(binding, this));

        // The cast selects the RowAdapter constructor that takes a PhoneListener, so row taps
        // reach onPhoneClicked.
        phoneAdapter = new RowAdapter((PhoneListener) this);
        binding.recyclerView.setAdapter(phoneAdapter);

        mViewModel = new ViewModelProvider(this).get(SupportViewModel.class);
        // Set before loadSupport, because the reply handler receives this same view model.
        mViewModel.listener = this;
        loadSupport();
    }

    /**
     * Asks support for the contacts; the shimmer shows until the reply.
     */
    public final void loadSupport() {
        binding.shimmerLayout.setVisibility(View.VISIBLE);
        binding.shimmerLayout.startShimmer();
        // The card stays hidden until a reply with data arrives. After an error it therefore
        // remains hidden.
        binding.headerCard.setVisibility(View.GONE);
        ServerConfig.billingApi().getSupport()
                .enqueue(new SupportHandler(mViewModel));
    }

    private void stopLoading() {
        binding.shimmerLayout.stopShimmer();
        binding.shimmerLayout.setVisibility(View.GONE);
    }

    /**
     * phoneNo holds the numbers separated by commas; each becomes a row.
     */
    @Override
    public void onSupport(SupportResponse supportResponse) {
        stopLoading();
        SupportBody data = supportResponse.getData();
        // Without data the shimmer is gone and the card stays hidden, leaving the content empty.
        if (data == null) {
            return;
        }
        List<String> phones = new ArrayList<>();
        // A null phoneNo gives no rows. For example, "111, ,222 " splits into "111", " " and "222
        // ". After trimming, the blank piece is dropped and the rows are "111" and "222".
        if (data.getPhoneNo() != null) {
            for (String phone : data.getPhoneNo().split(",")) {
                if (phone.trim().length() > 0) {
                    phones.add(phone.trim());
                }
            }
        }
        // Replaces any earlier rows with this reply's numbers.
        phoneAdapter.setItems(phones);
        binding.subtitleText.setText(data.getMail());
        binding.titleText.setText(data.getAddress());
        // The card is shown only after all texts are set, so it never appears half filled.
        binding.headerCard.setVisibility(View.VISIBLE);
    }

    @Override
    public void onPhoneClicked(String mobileNo) {
        // ACTION_DIAL only fills the number into the dialer and leaves placing the call to the
        // user, so no call permission is required.
        startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + mobileNo)));
    }

    @Override
    public void onError(String errorHeader, String errorBody) {
        stopLoading();
        // onError shows only errorHeader, in the invalid-session dialog.
        new SessionDialogFragment().showInvalidSessionDialog(this, errorHeader);
    }

    @Override
    public void onFailure(String errorHeader, String errorBody) {
        stopLoading();
        // onFailure shows errorHeader under the generic error title.
        TitleMessageDialogFragment.newInstance(getString(R.string.errorTitle), errorHeader).show(getSupportFragmentManager(), "error");
    }
}
