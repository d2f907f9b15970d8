/*
 * Routes clicks on the profile screen by action code: 0 goes back, 1 turns on edit mode, 2 cancels
 * editing, and any other code sends the edited contact details. Sending builds an
 * UpdateProfileRequest from four inputs and posts it through a newly built Retrofit client at
 * ServerConfig.baseUrl(). UpdateProfileCallback then delivers the result to the activity's
 * ProfileHolder.
 */
package app.listeners;

import app.billing.ServerConfig;
import android.view.View;

import app.billing.ApiHeaderInterceptor;
import app.billing.BillingApi;
import app.billing2.UpdateProfileCallback;
import app.billing2.ProfileHolder;
import app.binding.ProfileBinding;
import com.google.gson.Gson;
import app.network.gson.GsonConverterFactory;
import com.welvemex.customer.activities.ProfileActivity;
import com.welvemex.customer.networks.requests.UpdateProfileRequest;
import com.welvemex.customer.networks.responses.ProfileResponse;
import okhttp3.OkHttpClient;
import kotlin.jvm.internal.Intrinsics;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Retrofit;

import java.util.concurrent.TimeUnit;

public final class ProfileClickListener implements View.OnClickListener {
    public final int action;
    public final ProfileActivity activity;

    public ProfileClickListener(ProfileActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.onBackPressed();
                return;
            case 1:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.setEditMode(true);
                return;
            case 2:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Cancel refills the fields from the last loaded profile, dropping edits. If no
                // profile has loaded yet, only edit mode is switched off.
                ProfileResponse profileResponse = activity.profileResponse;
                if (profileResponse != null) {
                    activity.bindProfile(profileResponse);
                }
                activity.setEditMode(false);
                return;
            default:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Submit is disabled before sending, and this method never turns it back on.
                activity.setSubmitEnabled(false);
                ProfileBinding binding = activity.getBinding();
                // Built empty; the setters below fill viberno, email, phone and alterPhNos from
                // the form, and no input is checked before sending.
                UpdateProfileRequest updateProfileRequest = new UpdateProfileRequest(null, null, null, null, 15, null);
                updateProfileRequest.setViberno(String.valueOf(binding.viberInput.getText()));
                updateProfileRequest.setEmail(String.valueOf(binding.emailInput.getText()));
                updateProfileRequest.setPhone(String.valueOf(binding.phoneInput.getText()));
                updateProfileRequest.setAlterPhNos(String.valueOf(binding.altPhoneInput.getText()));
                ProfileHolder viewModel = activity.getViewModel();
                HttpLoggingInterceptor logInterceptor = new HttpLoggingInterceptor();
                // BODY level prints headers and full bodies, unlike the BASIC level used for the
                // password reset.
                logInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
                OkHttpClient.Builder httpClientBuilder = new OkHttpClient.Builder();
                ApiHeaderInterceptor apiHeaderInterceptor = new ApiHeaderInterceptor();
                // Added before the logger, so the logger sees each request after
                // ApiHeaderInterceptor has run.
                httpClientBuilder.addInterceptor(apiHeaderInterceptor);
                TimeUnit timeUnit = TimeUnit.SECONDS;
                // 30-second read and connect limits; the write timeout keeps OkHttp's default.
                httpClientBuilder.readTimeout(30L, timeUnit);
                httpClientBuilder.connectTimeout(30L, timeUnit);
                httpClientBuilder.addInterceptor(logInterceptor);
                Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
                Gson gson = new Gson();
                GsonConverterFactory converterFactory = new GsonConverterFactory(gson);
                retrofitBuilder.addConverterFactory(converterFactory);
                retrofitBuilder.client(httpClientBuilder.build());
                retrofitBuilder.baseUrl(ServerConfig.baseUrl());
                // Client and Retrofit instance are rebuilt on every submit. The enqueue that
                // follows runs the call asynchronously and returns at once.
                Object api = retrofitBuilder.build().create(BillingApi.class);
                Intrinsics.checkNotNullExpressionValue(api, "retrofitCall.create(ApiServices::class.java)");
                ((BillingApi) api).updateProfile(updateProfileRequest).enqueue(new UpdateProfileCallback(viewModel));
                return;
        }
    }
}
