/*
 * Home screen wiring: onCreate binds the banner pager, the invoice list and the bottom bar menu,
 * asks for the notification permission where needed, then calls loadHome. Each request goes out
 * through a fresh ServerConfig.billingApi() client, and its reply is handed to a callback built on
 * the PaymentScope view model, whose view is this activity. Replies come back into onHome, the
 * three payment methods, onEmpty, onNotice, onError or onFailure. invoiceNumber is set by
 * onInvoiceClicked and then read by submitPayment, so an invoice must be tapped before a payment
 * is sent. language keeps the language the screen was drawn in, and onRestart checks it against
 * the stored one.
 */
package com.welvemex.customer.activities;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.bottomappbar.BottomAppBar;
import com.welvemex.customer.R;
import com.welvemex.customer.modelVO.BannerVO;
import com.welvemex.customer.modelVO.InvoiceVO;
import com.welvemex.customer.networks.requests.KBZPaymentRequest;
import com.welvemex.customer.networks.requests.PaymentRequest;
import com.welvemex.customer.networks.responses.AYAPaymentResponse;
import com.welvemex.customer.networks.responses.CBPaymentResponse;
import com.welvemex.customer.networks.responses.EmptyResponse;
import com.welvemex.customer.networks.responses.HomeBody;
import com.welvemex.customer.networks.responses.HomeResponse;
import com.welvemex.customer.networks.responses.KBZPaymentResponse;


import app.banner.BannerPagerAdapter;
import app.banner.RowAdapter;
import app.billing.ApiHeaderInterceptor;
import app.billing.BillingApi;
import app.billing.ServerConfig;
import app.billing.TicketUrlHolder;
import app.billing2.HomeAyaPaymentCallback;
import app.billing2.HomeCbPaymentCallback;
import app.billing2.EmptyResponseCallback;
import app.billing2.HomeCallback;
import app.billing2.HomeKbzPaymentCallback;
import app.billing2.PaymentScope;
import app.callback.PaymentCallback;
import app.dialogs.LogoutDialogFragment;
import app.dialogs.PaymentTypeDialogFragment;
import app.dialogs.DialogActions;
import app.dialogs.SessionDialogFragment;
import app.dialogs.TitleMessageDialogFragment;
import app.listeners.BannerListener;
import app.listeners.InvoiceListener;
import app.listeners.PaymentPresenter;
import app.listeners.SharedCallback;
import app.listeners.LogoutHandler;

/**
 * Home: loads `home` (banners, invoices, the ticket base URL) behind a shimmer, reaches every other
 * screen from the bottom bar's menu, pays an invoice and logs out.
 */
public final class MainActivity extends AppCompatActivity implements PaymentCallback, InvoiceListener, BannerListener,
        PaymentPresenter, LogoutHandler {

    /**
     * Shared by every callback this screen creates; its view field points back at this activity.
     */
    public PaymentScope mViewModel;

    public ShimmerFrameLayout shimmerLayout;

    public ViewPager2 bannerPager;

    public RecyclerView invoiceList;

    /**
     * Built with this activity as its InvoiceListener, so a tapped row ends up in
     * onInvoiceClicked.
     */
    public RowAdapter invoiceAdapter;

    // the invoice whose payment type dialog is open
    public String invoiceNumber = "";

    // the language this screen was drawn in; a change made meanwhile redraws it
    public String language;

    // the answer goes to app.listeners.SharedCallback (kind 10), which shows the granted or refused toast
    public final ActivityResultLauncher<String> permissionLauncher =
            registerForActivityResult(new ActivityResultContracts.RequestPermission(), new SharedCallback(this));

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // The "en" default matches the one LanguageActivity uses, so an unset key still compares
        // equal in onRestart.
        language = getSharedPreferences("AGB_BILLING@aPP", Context.MODE_PRIVATE).getString("language_key", "en");
        mViewModel = new ViewModelProvider(this).get(PaymentScope.class);
        // Set before loadHome enqueues the first request, because the callbacks are given only the
        // view model and not the activity.
        mViewModel.view = this;

        shimmerLayout = findViewById(R.id.shimmer_home);
        bannerPager = findViewById(R.id.vp_banner);
        invoiceList = findViewById(R.id.rv_home_invoice);
        invoiceAdapter = new RowAdapter((InvoiceListener) this);
        invoiceList.setLayoutManager(new LinearLayoutManager(this));
        invoiceList.setAdapter(invoiceAdapter);
        BottomAppBar bottomAppBar = findViewById(R.id.bottom_app_bar);
        bottomAppBar.replaceMenu(R.menu.menu_home);
        // Every menu tap is routed to onMenuItemClick.
        bottomAppBar.setOnMenuItemClickListener(this::onMenuItemClick);

        // POST_NOTIFICATIONS is a runtime permission only from Android 13 (TIRAMISU). On older
        // versions, or once it is granted, the request is skipped.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                && ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
            permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS);
        }
        // Runs on every creation, including the one that recreate() triggers after a language
        // change.
        loadHome();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Example: the screen was drawn with "en", and the user picks "my" in LanguageActivity. On
        // return this activity restarts, "en" does not equal "my", and recreate() rebuilds the
        // views with the new locale.
        if (!language.equals(getSharedPreferences("AGB_BILLING@aPP", Context.MODE_PRIVATE).getString("language_key", "en"))) {
            recreate();
        }
    }

    /**
     * A new client on each call: every request passes through ApiHeaderInterceptor.
     */
    public final BillingApi api() {
        return ServerConfig.billingApi();
    }

    public final void loadHome() {
        // The shimmer covers the content until a reply arrives. onHome, onNotice, onError and
        // onFailure each hide it through stopShimmer.
        shimmerLayout.setVisibility(View.VISIBLE);
        shimmerLayout.startShimmer();
        api().getHome().enqueue(new HomeCallback(mViewModel));
    }

    private void stopShimmer() {
        shimmerLayout.stopShimmer();
        shimmerLayout.setVisibility(View.GONE);
    }

    /**
     * Returns true for each handled menu id and false for any other, so the bar can treat those as
     * unhandled.
     */
    public final boolean onMenuItemClick(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.menu_my_plan) {
            open(MyPlanActivity.class);
        } else if (id == R.id.menu_invoices) {
            open(InvoiceActivity.class);
        } else if (id == R.id.menu_receipts) {
            open(ReceiptActivity.class);
        } else if (id == R.id.menu_complain_history) {
            open(ComplainHistoryActivity.class);
        } else if (id == R.id.menu_support) {
            open(SupportActivity.class);
        } else if (id == R.id.menu_terms) {
            open(TermConditionActivity.class);
        } else if (id == R.id.menu_profile) {
            open(ProfileActivity.class);
        } else if (id == R.id.menu_language) {
            open(LanguageActivity.class);
        } else if (id == R.id.menu_logout) {
            // The dialog receives this activity as its LogoutHandler, and onLogoutConfirmed below
            // sends the logout request.
            new LogoutDialogFragment(this).show(getSupportFragmentManager(), "logout");
        } else {
            return false;
        }
        return true;
    }

    private void open(Class<?> screen) {
        startActivity(new Intent(this, screen));
        // Must follow startActivity, because it sets the animation of the transition just started.
        overridePendingTransition(R.anim.left_in, R.anim.left_out);
    }

    @Override
    public void onHome(HomeResponse response) {
        stopShimmer();
        HomeBody body = response.getData();
        // With no body the shimmer is already gone and the earlier banners and invoices stay as
        // they were.
        if (body == null) {
            return;
        }
        // the complaint screens build their ticket client on this URL
        TicketUrlHolder.ticketUrl = body.getTicketUrl();
        // A new adapter is built on each reply, with this activity as its BannerListener.
        bannerPager.setAdapter(new BannerPagerAdapter(body.getBannerImageList(), this));
        invoiceAdapter.setItems(body.getInvoiceList());
        // The list and the "no invoice" text are shown as alternatives. Example: an empty list
        // hides the RecyclerView and shows tv_no_invoice; one invoice does the reverse.
        invoiceList.setVisibility(body.getInvoiceList().isEmpty() ? View.GONE : View.VISIBLE);
        findViewById(R.id.tv_no_invoice).setVisibility(body.getInvoiceList().isEmpty() ? View.VISIBLE : View.GONE);
    }

    /**
     * A banner with a link opens it in the web view screen.
     */
    @Override
    public void onBannerSelected(BannerVO banner) {
        String url = banner.getRedirectUrl();
        // A null or empty redirect URL makes the tap do nothing.
        if (url != null && !url.isEmpty()) {
            startActivity(new Intent(this, WebViewActivity.class).putExtra(WebViewActivity.EXTRA_URL, url));
        }
    }

    /**
     * Home lists the unpaid invoices: a tap opens the payment type dialog for it.
     */
    @Override
    public void onInvoiceClicked(InvoiceVO invoiceVO) {
        // Stored here because the dialog later calls submitPayment with only the code, the type id
        // and the phone, not the invoice.
        invoiceNumber = invoiceVO.getInvnumber();
        new PaymentTypeDialogFragment(this, invoiceNumber).show(getSupportFragmentManager(), "paymentType");
    }

    /**
     * Payment type 1 is KBZ Pay, 2 AYA Pay (with the phone number), any other CB Pay, as on the
     * invoice detail screen.
     */
    @Override
    public void submitPayment(String code, int id, String phone) {
        // Example: id 1 sends KBZPaymentRequest without the phone, id 2 sends the AYA request, and
        // 3 or 0 both fall through to CB Pay.
        if (id == 1) {
            api().makeKBZPayment(new KBZPaymentRequest(invoiceNumber, code)).enqueue(new HomeKbzPaymentCallback(mViewModel));
        } else if (id == 2) {
            api().makeAYAPayment(new PaymentRequest(invoiceNumber, code, phone)).enqueue(new HomeAyaPaymentCallback(mViewModel));
        } else {
            api().makeCBPayment(new PaymentRequest(invoiceNumber, code, phone)).enqueue(new HomeCbPaymentCallback(mViewModel));
        }
    }

    /**
     * KBZ Pay answers with its payment page.
     */
    @Override
    public void onKbzPayment(KBZPaymentResponse response) {
        startActivity(new Intent(this, WebViewActivity.class).putExtra(WebViewActivity.EXTRA_URL, response.getData().getPaymentUrl()));
    }

    @Override
    public void onCbPayment(CBPaymentResponse response) {
        // The response data travels to CBPayInformationActivity as the EXTRA_DATA extra.
        startActivity(new Intent(this, CBPayInformationActivity.class).putExtra(CBPayInformationActivity.EXTRA_DATA, response.getData()));
    }

    @Override
    public void onAyaPayment(AYAPaymentResponse response) {
        // AYA Pay opens no other screen; only the title and description it returns are shown in a
        // dialog.
        TitleMessageDialogFragment.newInstance(response.getData().getTitle(), response.getData().getDescription())
                .show(getSupportFragmentManager(), "ayaPayment");
    }

    @Override
    public void onLogoutConfirmed() {
        // The empty reply reaches onEmpty through EmptyResponseCallback and the view model.
        api().logout().enqueue(new EmptyResponseCallback(mViewModel));
    }

    /**
     * Logged out: the stored user is cleared and the login screen opens.
     */
    @Override
    public void onEmpty(EmptyResponse response) {
        // With "user" removed, LoginActivity's start check finds an empty value and shows the form
        // instead of returning here. finish() keeps Back from reopening home.
        getSharedPreferences("AGB_BILLING@aPP", Context.MODE_PRIVATE).edit().remove("user").apply();
        startActivity(new Intent(this, LoginActivity.class));
        finish();
    }

    /**
     * "2001": the server's message, and its store link opens on update.
     */
    @Override
    public void onNotice(String message, String storeUrl) {
        stopShimmer();
        DialogActions.showUpdateNotice(this, message, storeUrl);
    }

    @Override
    public void onError(String errorHeader, String errorBody) {
        // The server's error header is passed to the invalid-session dialog.
        stopShimmer();
        new SessionDialogFragment().showInvalidSessionDialog(this, errorHeader);
    }

    @Override
    public void onFailure(String errorHeader, String errorBody) {
        stopShimmer();
        TitleMessageDialogFragment.newInstance(getString(R.string.errorTitle), errorHeader).show(getSupportFragmentManager(), "error");
    }
}
