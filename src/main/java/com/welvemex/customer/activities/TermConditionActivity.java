/*
 * Fetches the terms and conditions through TncViewModel and shows them in one text view. onCreate
 * sets this activity as the view model's listener, then calls loadTnc. loadTnc starts the shimmer
 * and enqueues the request with a TncHandler. onTnc, onError and onFailure each stop the shimmer
 * first. onTnc renders the text as HTML only when it contains a "<", otherwise as plain text.
 */
package com.welvemex.customer.activities;

import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.lifecycle.ViewModelProvider;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.welvemex.customer.R;
import com.welvemex.customer.networks.responses.TNCBody;
import com.welvemex.customer.networks.responses.TNCResponse;

import app.billing.BillingApi;
import app.billing.ServerConfig;
import app.billing2.TncHandler;
import app.billing2.TncViewModel;
import app.callback.TncCallback;
import app.dialogs.SessionDialogFragment;
import app.dialogs.TitleMessageDialogFragment;
import app.listeners.ItemClickListener;
import kotlin.text.StringsKt;


/**
 * The terms and conditions from tnc, rendered as HTML when they hold markup.
 */
public class TermConditionActivity extends AppCompatActivity implements TncCallback {

    public TncViewModel mViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_term_condition);
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        ((AppCompatTextView) findViewById(R.id.tv_title)).setText(R.string.lbl_terms_conditions);
        // The back icon's ItemClickListener is built with this activity.
        findViewById(R.id.iv_back).setOnClickListener(new ItemClickListener(this));

        mViewModel = new ViewModelProvider(this).get(TncViewModel.class);
        // Set before loadTnc, because the reply handler receives this same view model.
        mViewModel.listener = this;
        loadTnc();
    }

    /**
     * Asks tnc for the terms; the shimmer shows until the reply.
     */
    public final void loadTnc() {
        ShimmerFrameLayout shimmer = findViewById(R.id.shimmer_terms);
        shimmer.setVisibility(View.VISIBLE);
        shimmer.startShimmer();
        ServerConfig.billingApi().getTnc().enqueue(new TncHandler(mViewModel));
    }

    private void stopLoading() {
        ShimmerFrameLayout shimmer = findViewById(R.id.shimmer_terms);
        shimmer.stopShimmer();
        shimmer.setVisibility(View.GONE);
    }

    @Override
    public void onTnc(TNCResponse response) {
        stopLoading();
        TNCBody data = response.getData();
        // With missing data or missing text, the view keeps its layout text.
        if (data == null || data.getTermsAndConditionsDesc() == null) {
            return;
        }
        String content = data.getTermsAndConditionsDesc();
        AppCompatTextView termsText = findViewById(R.id.tv_terms);
        // As in the terms dialog: content holding markup is rendered as HTML.
        if (StringsKt.contains(content, "<", false)) {
            // The fromHtml overload with a mode flag exists from API 24 (N). Older devices use the
            // one-argument form, which newer versions mark deprecated.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                termsText.setText(Html.fromHtml(content, Html.FROM_HTML_MODE_COMPACT));
            } else {
                termsText.setText(Html.fromHtml(content));
            }
        } else {
            // Text without "<" is set as it is, so its line breaks are kept.
            termsText.setText(content);
        }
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
