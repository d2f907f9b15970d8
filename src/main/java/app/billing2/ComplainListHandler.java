/*
 * Turns the reply to a complaint-list request into at most one call on ComplainListHolder.target.
 * A reply that passes ResponseChecks.isSuccessful is routed by its responseCode. A rejected reply
 * is reported from its error body, and a transport failure goes through onFailure. The target is
 * read when each reply arrives, so it must be set by then; a null target makes
 * Intrinsics.checkNotNull throw.
 */
package app.billing2;

import app.callback.BaseCallback;
import app.callback.ComplainListCallback;
import com.welvemex.customer.networks.responses.BaseError;
import com.welvemex.customer.networks.responses.ComplainListResponse;
import kotlin.jvm.internal.Intrinsics;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import app.errors.ErrorMessages;

import java.io.IOException;
import java.util.List;

public final class ComplainListHandler implements Callback<ComplainListResponse> {
    public final ComplainListHolder holder;

    public ComplainListHandler(ComplainListHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onResponse(Call<ComplainListResponse> call, Response<ComplainListResponse> response) {
        // The body is read only on this branch; checkNotNull turns a missing body into an
        // exception here rather than a null dereference further down.
        if (ResponseChecks.isSuccessful(call, "call", response, "response")) {
            ComplainListResponse apiResponse = response.body();
            Intrinsics.checkNotNull(apiResponse);
            String failureCode = "500";
            // The code is matched as text, so a numeric 1 selects "1"; any code not listed below,
            // for example 0, falls to default.
            switch (String.valueOf(apiResponse.getResponseCode())) {
                case "1":
                    ComplainListCallback complainListCallback = this.holder.target;
                    Intrinsics.checkNotNull(complainListCallback);
                    complainListCallback.onComplainList(apiResponse);
                    return;
                // A failure declared by the server: the code passed on is "-1" itself, not
                // failureCode, and a null message throws.
                case "-1":
                    BaseCallback baseCallback = this.holder.target;
                    Intrinsics.checkNotNull(baseCallback);
                    String responseMessage = apiResponse.getResponseMessage();
                    Intrinsics.checkNotNull(responseMessage);
                    baseCallback.onFailure(responseMessage, String.valueOf(apiResponse.getResponseCode()));
                    return;
                // Prefers the first entry of the error list and falls back to the response message
                // when the list is null or empty. String.valueOf turns a null message into the
                // text "null". Example: errors [{errorMessage: "Bad date"}] gives onFailure("Bad
                // date", "500").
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
                        return;
                    }
                // The only branch that calls onError instead of onFailure; it passes "1001" as the
                // code.
                case "1001":
                    BaseCallback sessionListener = this.holder.target;
                    Intrinsics.checkNotNull(sessionListener);
                    String sessionMessage = apiResponse.getResponseMessage();
                    Intrinsics.checkNotNull(sessionMessage);
                    sessionListener.onError(sessionMessage, String.valueOf(apiResponse.getResponseCode()));
                    return;
                // Reports the HTTP status message of the raw OkHttp response, not a body field,
                // with code "500".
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
            // ErrorMessages.fromBody derives the user-facing text from the raw body text.
            errorBodyListener.onFailure(ErrorMessages.fromBody(errorText), "500");
        }
    }

    @Override
    public void onFailure(Call<ComplainListResponse> call, Throwable t) {
        // Called for transport-level failures; the Throwable is only null-checked and is not
        // passed on.
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(t, "t");
        BaseCallback baseCallback = this.holder.target;
        Intrinsics.checkNotNull(baseCallback);
        baseCallback.onFailure("Please Check You Internet Connection", "500");
    }
}
