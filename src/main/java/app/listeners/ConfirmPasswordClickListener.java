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
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Retrofit;

import java.util.concurrent.TimeUnit;

/**
 * Action 0 closes the screen. Any other code validates the two fields and sends the reset request.
 */
public final class ConfirmPasswordClickListener implements View.OnClickListener {
    public final int action;
    public final ConfirmPasswordActivity activity;

    public ConfirmPasswordClickListener(ConfirmPasswordActivity confirmPasswordActivity, int i10) {
        this.action = i10;
        this.activity = confirmPasswordActivity;
    }

    @Override
    public final void onClick(View view) {
        boolean z10 = true;
        switch (this.action) {
            case 0:
                ConfirmPasswordActivity confirmPasswordActivity = this.activity;
                String str = ConfirmPasswordActivity.username;
                Intrinsics.checkNotNullParameter(confirmPasswordActivity, "this$0");
                confirmPasswordActivity.finish();
                return;
            default:
                ConfirmPasswordActivity confirmPasswordActivity2 = this.activity;
                String str2 = ConfirmPasswordActivity.username;
                Intrinsics.checkNotNullParameter(confirmPasswordActivity2, "this$0");
                LoginBinding q02 = confirmPasswordActivity2.getBinding();
                // Going by what is sent, passwordInput holds the new password and emailInput holds
                // the confirmation.
                String valueOf = String.valueOf(q02.passwordInput.getText());
                String valueOf2 = String.valueOf(q02.emailInput.getText());
                // Only one field is marked at a time. An empty new password takes precedence over
                // an empty confirmation.
                if (valueOf.length() <= 0 || valueOf2.length() <= 0) {
                    if (valueOf.length() != 0) {
                        z10 = false;
                    }
                    if (z10) {
                        q02.passwordInput.setError(confirmPasswordActivity2.getString(R.string.require));
                        return;
                    } else {
                        q02.emailInput.setError(confirmPasswordActivity2.getString(R.string.require));
                        return;
                    }
                } else if (!Intrinsics.areEqual(valueOf, valueOf2)) {
                    Toast.makeText(confirmPasswordActivity2, "Password does not match so please try again.", 0).show();
                    return;
                } else {
                    // Any exception from showing the dialog is ignored, so the request is still
                    // sent.
                    try {
                        Dialog dialog = confirmPasswordActivity2.progressDialog;
                        if (dialog != null) {
                            dialog.show();
                        }
                    } catch (Exception unused) {
                    }
                    // Mask 15 means all four arguments take their defaults.
                    ResetPasswordRequest resetPasswordRequest = new ResetPasswordRequest((String) null, (String) null, (String) null, (String) null, 15, (DefaultConstructorMarker) null);
                    resetPasswordRequest.setConfirmPassword(valueOf2);
                    resetPasswordRequest.setNewPassword(valueOf);
                    // The username comes from the static field on the activity.
                    resetPasswordRequest.setUsername(ConfirmPasswordActivity.username);
                    resetPasswordRequest.setDeviceToken("zzz");
                    PasswordResetViewModel passwordResetViewModel = confirmPasswordActivity2.mViewModel;
                    // A missing view model throws here, before any client is built.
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
                    httpClientBuilder.addInterceptor(apiHeaderInterceptor);
                    TimeUnit timeUnit = TimeUnit.SECONDS;
                    httpClientBuilder.readTimeout(30L, timeUnit);
                    httpClientBuilder.connectTimeout(30L, timeUnit);
                    httpClientBuilder.addInterceptor(logInterceptor);
                    Retrofit.Builder retrofitClientBuilder = new Retrofit.Builder();
                    Gson jsonEngine = new Gson();
                    GsonConverterFactory jsonConverterFactory = new GsonConverterFactory(jsonEngine);
                    retrofitClientBuilder.addConverterFactory(jsonConverterFactory);
                    retrofitClientBuilder.client(httpClientBuilder.build());
                    retrofitClientBuilder.baseUrl(ServerConfig.baseUrl());
                    Object create = retrofitClientBuilder.build().create(BillingApi.class);
                    Intrinsics.checkNotNullExpressionValue(create, "retrofitCall.create(ApiServices::class.java)");
                    ((BillingApi) create).resetPassword(resetPasswordRequest).enqueue(new PasswordResetCallback(passwordResetViewModel));
                    return;
                }
        }
    }
}
