/*
 * Handles clicks on the confirm-password screen. Action 0 closes it; any other action checks the
 * new password and its confirmation and, if they agree, sends a password reset. The request
 * carries both passwords, the static ConfirmPasswordActivity.username and a fixed device token. It
 * goes out asynchronously through a newly built Retrofit client pointed at ServerConfig.baseUrl().
 * The progress dialog is shown first, and PasswordResetCallback hands the result to the activity's
 * PasswordResetViewModel, which must already be assigned.
 */
package app.listeners;

import app.billing.ServerConfig;
import android.app.Dialog;
import android.view.View;
import android.widget.Toast;

import app.billing.ApiHeaderInterceptor;
import app.billing.BillingApi;
import app.billing2.PasswordResetCallback;
import app.billing2.PasswordResetViewModel;
import app.binding.LoginBinding;
import com.google.gson.Gson;
import app.network.gson.GsonConverterFactory;
import com.welvemex.customer.R;
import com.welvemex.customer.activities.ConfirmPasswordActivity;
import com.welvemex.customer.networks.requests.ResetPasswordRequest;
import okhttp3.OkHttpClient;
import kotlin.jvm.internal.Intrinsics;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Retrofit;

import java.util.concurrent.TimeUnit;

public final class ConfirmPasswordClickListener implements View.OnClickListener {
    public final int action;
    public final ConfirmPasswordActivity activity;

    public ConfirmPasswordClickListener(ConfirmPasswordActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Starts true and flips only when the new password has text; this decides which field gets
        // the error.
        boolean newPasswordEmpty = true;
        switch (this.action) {
            case 0:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.finish();
                return;
            default:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                LoginBinding binding = activity.getBinding();
                String newPassword = String.valueOf(binding.passwordInput.getText());
                // The confirmation value comes from the binding's emailInput field.
                String confirmPassword = String.valueOf(binding.emailInput.getText());
                // Example: new password "abc" with an empty confirmation lands here,
                // newPasswordEmpty turns false, and the error goes on emailInput. When both are
                // empty, only passwordInput is marked.
                if (newPassword.length() <= 0 || confirmPassword.length() <= 0) {
                    if (newPassword.length() != 0) {
                        newPasswordEmpty = false;
                    }
                    if (newPasswordEmpty) {
                        binding.passwordInput.setError(activity.getString(R.string.require));
                        return;
                    } else {
                        binding.emailInput.setError(activity.getString(R.string.require));
                        return;
                    }
                } else if (!Intrinsics.areEqual(newPassword, confirmPassword)) {
                    // The comparison is exact and case-sensitive; a mismatch only shows a toast
                    // and leaves both fields as typed.
                    Toast.makeText(activity, "Password does not match so please try again.", Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    // A null dialog is skipped, and any exception from showing it is swallowed so
                    // the request is still sent.
                    try {
                        Dialog dialog = activity.progressDialog;
                        if (dialog != null) {
                            dialog.show();
                        }
                    } catch (Exception unused) {
                    }
                    // Built empty; the four setters below fill it.
                    ResetPasswordRequest resetPasswordRequest = new ResetPasswordRequest(null, null, null, null, 15, null);
                    resetPasswordRequest.setConfirmPassword(confirmPassword);
                    resetPasswordRequest.setNewPassword(newPassword);
                    // A static field of the activity, so it must be set before this submit runs.
                    resetPasswordRequest.setUsername(ConfirmPasswordActivity.username);
                    resetPasswordRequest.setDeviceToken("zzz");
                    PasswordResetViewModel passwordResetViewModel = activity.mViewModel;
                    // If the late-initialised view model was never assigned, the click fails here,
                    // after the dialog is shown and before any request goes out.
                    if (passwordResetViewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
                        throw null;
                    }
                    // Same client setup as the profile update: header interceptor, logger,
                    // 30-second timeouts.
                    // The logger keeps to the request and status lines, so the passwords in the
                    // body stay out of the log.
                    HttpLoggingInterceptor logInterceptor = new HttpLoggingInterceptor();
                    logInterceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);
                    OkHttpClient.Builder httpClientBuilder = new OkHttpClient.Builder();
                    ApiHeaderInterceptor apiHeaderInterceptor = new ApiHeaderInterceptor();
                    // Added before the logger, so the logger sees each request after
                    // ApiHeaderInterceptor has run.
                    httpClientBuilder.addInterceptor(apiHeaderInterceptor);
                    TimeUnit timeUnit = TimeUnit.SECONDS;
                    httpClientBuilder.readTimeout(30L, timeUnit);
                    httpClientBuilder.connectTimeout(30L, timeUnit);
                    httpClientBuilder.addInterceptor(logInterceptor);
                    Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
                    Gson gson = new Gson();
                    GsonConverterFactory converterFactory = new GsonConverterFactory(gson);
                    retrofitBuilder.addConverterFactory(converterFactory);
                    retrofitBuilder.client(httpClientBuilder.build());
                    retrofitBuilder.baseUrl(ServerConfig.baseUrl());
                    // The enqueue that follows returns immediately, and PasswordResetCallback
                    // delivers the outcome to the view model captured above.
                    Object api = retrofitBuilder.build().create(BillingApi.class);
                    Intrinsics.checkNotNullExpressionValue(api, "retrofitCall.create(ApiServices::class.java)");
                    ((BillingApi) api).resetPassword(resetPasswordRequest).enqueue(new PasswordResetCallback(passwordResetViewModel));
                    return;
                }
        }
    }
}
