/*
 * Maps each reply to a request answered with a LoginResponse onto PasswordResetViewModel.listener.
 * On code "1" the full LoginResponse goes to onLogin. "-1", "1000" and unlisted codes produce
 * onFailure, and "1001" produces onError. A rejected reply is reported from its error body, and a
 * network failure produces a fixed text. The listener is read when the reply arrives, so it must
 * be assigned before the request completes.
 */
package app.billing2;

import app.callback.BaseCallback;
import app.callback.SessionLoginCallback;
import com.welvemex.customer.networks.responses.BaseError;
import com.welvemex.customer.networks.responses.LoginResponse;
import kotlin.jvm.internal.Intrinsics;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import app.errors.ErrorMessages;

import java.io.IOException;
import java.util.List;

/**
 * Retrofit callback that routes a LoginResponse by its responseCode to the holder's listener
 * field. That one SessionLoginCallback also acts as the BaseCallback for every failure.
 */
public final class PasswordResetCallback implements Callback<LoginResponse> {
    public final PasswordResetViewModel holder;

    public PasswordResetCallback(PasswordResetViewModel holder) {
        this.holder = holder;
    }

    @Override
    public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {
        // Only a reply passing ResponseChecks.isSuccessful is opened; a null body then throws from
        // checkNotNull.
        if (ResponseChecks.isSuccessful(call, "call", response, "response")) {
            LoginResponse apiResponse = response.body();
            Intrinsics.checkNotNull(apiResponse);
            String failureCode = "500";
            // The switch works on the code's string form, so a numeric 1 matches "1"; anything
            // unlisted, such as 0, goes to default.
            switch (String.valueOf(apiResponse.getResponseCode())) {
                case "1":
                    SessionLoginCallback sessionLoginCallback = this.holder.listener;
                    Intrinsics.checkNotNull(sessionLoginCallback);
                    sessionLoginCallback.onLogin(apiResponse);
                    return;
                // The server message goes out with "-1" as its code rather than "500"; a null
                // message throws.
                case "-1":
                    BaseCallback baseCallback = this.holder.listener;
                    Intrinsics.checkNotNull(baseCallback);
                    String responseMessage = apiResponse.getResponseMessage();
                    Intrinsics.checkNotNull(responseMessage);
                    baseCallback.onFailure(responseMessage, String.valueOf(apiResponse.getResponseCode()));
                    return;
                // Uses the first listed error's message if there is one, else the response
                // message, with "500" in both cases. Null becomes the text "null". Example: errors
                // [{errorMessage: "Wrong OTP"}] produces onFailure("Wrong OTP", "500").
                case "1000":
                    try {
                        if (apiResponse.getError() != null) {
                            List<BaseError> errors = apiResponse.getError();
                            Intrinsics.checkNotNull(errors);
                            if (errors.size() > 0) {
                                BaseCallback errorListener = this.holder.listener;
                                Intrinsics.checkNotNull(errorListener);
                                List<BaseError> messageErrors = apiResponse.getError();
                                Intrinsics.checkNotNull(messageErrors);
                                errorListener.onFailure(String.valueOf(messageErrors.get(0).getErrorMessage()), failureCode);
                                return;
                            }
                        }
                        BaseCallback messageListener = this.holder.listener;
                        Intrinsics.checkNotNull(messageListener);
                        messageListener.onFailure(String.valueOf(apiResponse.getResponseMessage()), failureCode);
                        return;
                    } catch (Exception e) {
                        // Any exception raised while handling "1000" is caught here, and the
                        // listener gets no call.
                        return;
                    }
                // Routed to onError rather than onFailure, with the code "1001" kept.
                case "1001":
                    BaseCallback sessionListener = this.holder.listener;
                    Intrinsics.checkNotNull(sessionListener);
                    String sessionMessage = apiResponse.getResponseMessage();
                    Intrinsics.checkNotNull(sessionMessage);
                    sessionListener.onError(sessionMessage, String.valueOf(apiResponse.getResponseCode()));
                    return;
                // Reports the status message of the raw OkHttp response with "500".
                default:
                    BaseCallback defaultListener = this.holder.listener;
                    Intrinsics.checkNotNull(defaultListener);
                    String message = response.raw().message();
                    Intrinsics.checkNotNullExpressionValue(message, "response.message()");
                    defaultListener.onFailure(message, failureCode);
                    return;
            }
        } else if (response.errorBody() != null) {
            BaseCallback errorBodyListener = this.holder.listener;
            Intrinsics.checkNotNull(errorBodyListener);
            ResponseBody errorBody = response.errorBody();
            Intrinsics.checkNotNull(errorBody);
            String errorText;
            // ResponseBody.string() declares IOException; it is passed on unchecked
            try {
                errorText = errorBody.string();
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
            // ErrorMessages.fromBody builds the displayed message from the body text.
            errorBodyListener.onFailure(ErrorMessages.fromBody(errorText), "500");
        }
    }

    @Override
    public void onFailure(Call<LoginResponse> call, Throwable t) {
        // Failure before any usable reply; the Throwable is null-checked and dropped, and a fixed
        // text is sent with "500".
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(t, "t");
        BaseCallback baseCallback = this.holder.listener;
        Intrinsics.checkNotNull(baseCallback);
        baseCallback.onFailure("Please Check You Internet Connection", "500");
    }
}
