/*
 * Handles click events for several screens and dialogs through one listener class: each
 * constructor stores its target together with a fixed case number, and onClick switches on that
 * number to cast the target back and run the matching action. Most actions go back, finish or
 * dismiss the target; the login action validates the email and password fields, builds a login
 * request and sends it asynchronously through a freshly built Retrofit BillingApi, with the reply
 * delivered to a LoginResultObserver wrapping the activity's LoginViewModel.
 */
package app.listeners;

import app.billing.ServerConfig;
import android.app.Dialog;
import android.view.View;

import com.google.android.material.textfield.TextInputEditText;
import com.welvemex.customer.R;
import com.welvemex.customer.activities.InvoiceActivity;
import com.welvemex.customer.activities.LanguageActivity;
import com.welvemex.customer.activities.LoginActivity;
import com.welvemex.customer.activities.MyPlanActivity;
import com.welvemex.customer.activities.SupportActivity;
import com.welvemex.customer.activities.TermConditionActivity;
import com.welvemex.customer.activities.WebViewActivity;
import com.welvemex.customer.networks.requests.LoginRequest;

import app.billing.ApiHeaderInterceptor;
import app.billing.BillingApi;
import app.billing2.LoginResultObserver;
import app.billing2.LoginViewModel;
import app.dialogs.BodyDialogFragment;
import app.dialogs.PaymentSuccessDialog;
import app.dialogs.TitleMessageDialogFragment;
import com.google.gson.Gson;
import app.network.gson.GsonConverterFactory;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import app.util.Preconditions;

import java.util.concurrent.TimeUnit;

public final class ItemClickListener implements View.OnClickListener {
    /**
     * Set only by the constructor overloads, 0 to 9, and always paired with the matching target
     * type, so the casts in onClick hold.
     */
    public final int caseId;
    /**
     * Held as Object so one field serves every screen; its real type is fixed by caseId.
     */
    public final Object target;
    @Override
    public void onClick(View view) {
        switch (caseId) {
            case 0:
                ItemClickListener.goBack((InvoiceActivity) this.target);
                return;
            case 1:
                ItemClickListener.goBack((LanguageActivity) this.target);
                return;
            case 2:
                ItemClickListener.login((LoginActivity) this.target);
                return;
            case 3:
                ItemClickListener.goBack((MyPlanActivity) this.target);
                return;
            case 4:
                ItemClickListener.goBack((SupportActivity) this.target);
                return;
            case 5:
                ItemClickListener.goBack((TermConditionActivity) this.target);
                return;
            case 6:
                ItemClickListener.close((WebViewActivity) this.target);
                return;
            case 7:
                ItemClickListener.confirm((PaymentSuccessDialog) this.target);
                return;
            case 8:
                ItemClickListener.dismiss((BodyDialogFragment) this.target);
                return;
            // Case 9, the only value the constructors set beyond 0 to 8, lands here and is treated
            // as the title and message dialog.
            default:
                ItemClickListener.dismiss((TitleMessageDialogFragment) this.target);
        }
    }

    /**
     * Each constructor overload picks the case number, so callers choose the action just by the
     * type of what they pass.
     */
    public ItemClickListener(InvoiceActivity invoiceActivity) {
        this.caseId = 0;
        this.target = invoiceActivity;
    }

    public ItemClickListener(LanguageActivity languageActivity) {
        this.caseId = 1;
        this.target = languageActivity;
    }

    public ItemClickListener(LoginActivity loginActivity) {
        this.caseId = 2;
        this.target = loginActivity;
    }

    public ItemClickListener(MyPlanActivity myPlanActivity) {
        this.caseId = 3;
        this.target = myPlanActivity;
    }

    public ItemClickListener(SupportActivity supportActivity) {
        this.caseId = 4;
        this.target = supportActivity;
    }

    public ItemClickListener(TermConditionActivity termConditionActivity) {
        this.caseId = 5;
        this.target = termConditionActivity;
    }

    public ItemClickListener(WebViewActivity webViewActivity) {
        this.caseId = 6;
        this.target = webViewActivity;
    }

    public ItemClickListener(PaymentSuccessDialog paymentSuccessDialog) {
        this.caseId = 7;
        this.target = paymentSuccessDialog;
    }

    public ItemClickListener(BodyDialogFragment bodyDialogFragment) {
        this.caseId = 8;
        this.target = bodyDialogFragment;
    }

    public ItemClickListener(TitleMessageDialogFragment titleMessageDialogFragment) {
        this.caseId = 9;
        this.target = titleMessageDialogFragment;
    }

    /**
     * Back buttons delegate to the activity's own back handling instead of finishing it directly.
     */
    private static void goBack(InvoiceActivity invoiceActivity) {
        Preconditions.checkNotNullParameter(invoiceActivity, "this$0");
        invoiceActivity.onBackPressed();
    }

    private static void goBack(LanguageActivity languageActivity) {
        Preconditions.checkNotNullParameter(languageActivity, "this$0");
        languageActivity.onBackPressed();
    }

    /**
     * Sends a login only when both email and password have text; otherwise it marks the email
     * field as required if empty, else the password field, so with both empty only the email is
     * flagged.
     */
    private static void login(LoginActivity loginActivity) {
        Preconditions.checkNotNullParameter(loginActivity, "this$0");
        if (String.valueOf(((TextInputEditText) loginActivity.getBinding().emailInput).getText()).length() > 0
                && String.valueOf(((TextInputEditText) loginActivity.getBinding().passwordInput).getText()).length() > 0) {
            try {
                // The loading dialog is optional here: a null dialog is skipped, and an exception
                // while showing it is swallowed so the request still goes out.
                Dialog dialog = loginActivity.loadingDialog;
                if (dialog != null) {
                    dialog.show();
                }
            } catch (Exception e) {
                // failing to show the loading dialog does not stop the login
            }
            loginActivity.username = String.valueOf(((TextInputEditText) loginActivity.getBinding().emailInput).getText());
            // Fields are filled through setters after construction; the device token comes from
            // the activity's token field.
            LoginRequest request = new LoginRequest(null, null, null, 7, null);
            request.setUsername(String.valueOf(((TextInputEditText) loginActivity.getBinding().emailInput).getText()));
            request.setPassword(String.valueOf(((TextInputEditText) loginActivity.getBinding().passwordInput).getText()));
            request.setDeviceToken(loginActivity.token);
            // The view model is checked before any network setup, so an uninitialized mViewModel
            // stops the login without a request being sent.
            LoginViewModel viewModel = loginActivity.mViewModel;
            if (viewModel == null) {
                Preconditions.throwUninitializedProperty("mViewModel");
                throw null;
            }
            // A new OkHttp client and Retrofit instance are built on each login tap, with
            // ApiHeaderInterceptor added to every call and 30 second connect and read timeouts.
            OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
            clientBuilder.addInterceptor(new ApiHeaderInterceptor());
            TimeUnit unit = TimeUnit.SECONDS;
            clientBuilder.connectTimeout(30L, unit);
            clientBuilder.readTimeout(30L, unit);
            Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
            retrofitBuilder.addConverterFactory(new GsonConverterFactory(new Gson()));
            retrofitBuilder.client(clientBuilder.build());
            // The base URL comes from ServerConfig, so the login goes to whatever server that
            // returns.
            retrofitBuilder.baseUrl(ServerConfig.baseUrl());
            // create builds the BillingApi implementation; its login call is then enqueued, so the
            // click returns at once and the reply goes to a LoginResultObserver holding the view
            // model.
            Object api = retrofitBuilder.build().create(BillingApi.class);
            Preconditions.checkNotNullExpressionValue(api, "retrofitCall.create(ApiServices::class.java)");
            ((BillingApi) api).login(request).enqueue(new LoginResultObserver(viewModel));
        } else if (String.valueOf(((TextInputEditText) loginActivity.getBinding().emailInput).getText()).length() == 0) {
            ((TextInputEditText) loginActivity.getBinding().emailInput).setError(loginActivity.getString(R.string.require));
        } else {
            ((TextInputEditText) loginActivity.getBinding().passwordInput).setError(loginActivity.getString(R.string.require));
        }
    }

    private static void goBack(MyPlanActivity myPlanActivity) {
        Preconditions.checkNotNullParameter(myPlanActivity, "this$0");
        myPlanActivity.onBackPressed();
    }

    private static void goBack(SupportActivity supportActivity) {
        Preconditions.checkNotNullParameter(supportActivity, "this$0");
        supportActivity.onBackPressed();
    }

    private static void goBack(TermConditionActivity termConditionActivity) {
        Preconditions.checkNotNullParameter(termConditionActivity, "this$0");
        termConditionActivity.onBackPressed();
    }

    /**
     * The web view screen is finished outright rather than routed through back handling.
     */
    private static void close(WebViewActivity webViewActivity) {
        Preconditions.checkNotNullParameter(webViewActivity, "this$0");
        webViewActivity.finish();
    }

    /**
     * The listener gets the dialog's result before the dialog is dismissed.
     */
    private static void confirm(PaymentSuccessDialog paymentSuccessDialog) {
        Preconditions.checkNotNullParameter(paymentSuccessDialog, "this$0");
        paymentSuccessDialog.listener.onResult(paymentSuccessDialog.result);
        paymentSuccessDialog.dismiss();
    }

    /**
     * Both dialog fragments simply dismiss themselves; no result is reported.
     */
    private static void dismiss(BodyDialogFragment bodyDialogFragment) {
        Preconditions.checkNotNullParameter(bodyDialogFragment, "this$0");
        bodyDialogFragment.dismiss();
    }

    private static void dismiss(TitleMessageDialogFragment titleMessageDialogFragment) {
        Preconditions.checkNotNullParameter(titleMessageDialogFragment, "this$0");
        titleMessageDialogFragment.dismiss();
    }
}
