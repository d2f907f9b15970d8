/*
 * Routes the reply to a request answered with a SuccessResponse onto ProfileHolder.target. When
 * ResponseChecks.isSuccessful accepts the reply, code "1" passes the whole response to onSuccess.
 * "1001" goes to onError, and every other code becomes onFailure. A rejected reply is reported
 * from its error body, and a transport failure with a fixed message. The target is read at
 * delivery time, so it must be non-null when the reply arrives.
 */
package app.billing2;

import app.callback.BaseCallback;
import app.callback.ProfileCallback;
import com.welvemex.customer.networks.responses.BaseError;
import com.welvemex.customer.networks.responses.SuccessResponse;
import kotlin.jvm.internal.Intrinsics;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import app.errors.ErrorMessages;

import java.io.IOException;
import java.util.List;

public final class UpdateProfileCallback implements Callback<SuccessResponse> {
    public final ProfileHolder holder;

    public UpdateProfileCallback(ProfileHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onResponse(Call<SuccessResponse> call, Response<SuccessResponse> response) {
        // Only an accepted reply has its body used; a null body throws from checkNotNull.
        if (ResponseChecks.isSuccessful(call, "call", response, "response")) {
            SuccessResponse apiResponse = response.body();
            Intrinsics.checkNotNull(apiResponse);
            String failureCode = "500";
            // Matching on the string form means a numeric 1 selects "1"; unlisted codes such as 0
            // go to default.
            switch (String.valueOf(apiResponse.getResponseCode())) {
                case "1":
                    ProfileCallback profileCallback = this.holder.target;
                    Intrinsics.checkNotNull(profileCallback);
                    profileCallback.onSuccess(apiResponse);
                    return;
                // The server message is forwarded with "-1" itself as the code; a null message
                // throws.
                case "-1":
                    BaseCallback baseCallback = this.holder.target;
                    Intrinsics.checkNotNull(baseCallback);
                    String responseMessage = apiResponse.getResponseMessage();
                    Intrinsics.checkNotNull(responseMessage);
                    baseCallback.onFailure(responseMessage, String.valueOf(apiResponse.getResponseCode()));
                    return;
                // The first error's message takes priority over the response message, and both go
                // with "500". A null message becomes "null". Example: errors [{errorMessage:
                // "Email taken"}] results in onFailure("Email taken", "500").
                case "1000":
                    try {
                        if (apiResponse.getError() != null) {
                            List<BaseError> errors = apiResponse.getError();
                            Intrinsics.checkNotNull(errors);
                            if (errors.size() > 0) {
                                BaseCallback errorListener = this.holder.target;
                                Intrinsics.checkNotNull(errorListener);
                                List<BaseError> messageErrors = apiResponse.getError();
                                Intrinsics.checkNotNull(messageErrors);
                                errorListener.onFailure(String.valueOf(messageErrors.get(0).getErrorMessage()), failureCode);
                                return;
                            }
                        }
                        BaseCallback messageListener = this.holder.target;
                        Intrinsics.checkNotNull(messageListener);
                        messageListener.onFailure(String.valueOf(apiResponse.getResponseMessage()), failureCode);
                        return;
                    } catch (Exception e) {
                        // An exception in this branch is swallowed, leaving the listener without a
                        // call.
                        return;
                    }
                // Sent to onError rather than onFailure, keeping "1001" as the code.
                case "1001":
                    BaseCallback sessionListener = this.holder.target;
                    Intrinsics.checkNotNull(sessionListener);
                    String sessionMessage = apiResponse.getResponseMessage();
                    Intrinsics.checkNotNull(sessionMessage);
                    sessionListener.onError(sessionMessage, String.valueOf(apiResponse.getResponseCode()));
                    return;
                // Reports the raw OkHttp response's HTTP status message with "500".
                default:
                    BaseCallback defaultListener = this.holder.target;
                    Intrinsics.checkNotNull(defaultListener);
                    String message = response.raw().message();
                    Intrinsics.checkNotNullExpressionValue(message, "response.message()");
                    defaultListener.onFailure(message, failureCode);
                    return;
            }
        } else if (response.errorBody() != null) {
            BaseCallback errorBodyListener = this.holder.target;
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
            // ErrorMessages.fromBody converts the body text into the message that is shown.
            errorBodyListener.onFailure(ErrorMessages.fromBody(errorText), "500");
        }
    }

    @Override
    public void onFailure(Call<SuccessResponse> call, Throwable t) {
        // Transport failure: the Throwable is only null-checked, and the listener gets a fixed
        // text with "500".
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(t, "t");
        BaseCallback baseCallback = this.holder.target;
        Intrinsics.checkNotNull(baseCallback);
        baseCallback.onFailure("Please Check You Internet Connection", "500");
    }
}
