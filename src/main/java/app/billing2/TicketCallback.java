/*
 * Delivers the reply to a ticket request to TicketHolder.target, the listener slot
 * ComplainPreloadHandler also uses, so one listener receives both onComplainPreload and onTicket.
 * A reply passing ResponseChecks.isSuccessful is dispatched on responseCode. An unsuccessful reply
 * is reported from its error body, and a transport failure with a fixed text. The target is read
 * on delivery and must be set by then.
 */
package app.billing2;

import app.callback.ComplainPreloadCallback;
import app.callback.NetworkCallback;
import com.welvemex.customer.networks.responses.BaseError;
import com.welvemex.customer.networks.responses.TicketResponse;
import kotlin.jvm.internal.Intrinsics;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import app.errors.ErrorMessages;

import java.io.IOException;
import java.util.List;

public final class TicketCallback implements Callback<TicketResponse> {
    public final TicketHolder holder;

    public TicketCallback(TicketHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onResponse(Call<TicketResponse> call, Response<TicketResponse> response) {
        // The body is read only after this check, and a null body throws at checkNotNull.
        if (ResponseChecks.isSuccessful(call, "call", response, "response")) {
            TicketResponse apiResponse = response.body();
            Intrinsics.checkNotNull(apiResponse);
            String failureCode = "500";
            // The switch uses the code's string form. There is no "2001" case here, unlike
            // ComplainPreloadHandler, so 2001 reaches default along with any other unlisted code.
            switch (String.valueOf(apiResponse.getResponseCode())) {
                case "1":
                    ComplainPreloadCallback complainPreloadCallback = this.holder.target;
                    Intrinsics.checkNotNull(complainPreloadCallback);
                    complainPreloadCallback.onTicket(apiResponse);
                    return;
                // Passes the server message with "-1" as the code instead of failureCode.
                case "-1":
                    NetworkCallback networkCallback = this.holder.target;
                    Intrinsics.checkNotNull(networkCallback);
                    String responseMessage = apiResponse.getResponseMessage();
                    Intrinsics.checkNotNull(responseMessage);
                    networkCallback.onFailure(responseMessage, String.valueOf(apiResponse.getResponseCode()));
                    return;
                // Sends the first error's message when errors exist, else the response message,
                // each with "500". A null message arrives as "null". Example: errors
                // [{errorMessage: "Subject required"}] gives onFailure("Subject required", "500").
                case "1000":
                    try {
                        if (apiResponse.getError() != null) {
                            List<BaseError> errors = apiResponse.getError();
                            Intrinsics.checkNotNull(errors);
                            if (errors.size() > 0) {
                                NetworkCallback errorListener = this.holder.target;
                                Intrinsics.checkNotNull(errorListener);
                                List<BaseError> messageErrors = apiResponse.getError();
                                Intrinsics.checkNotNull(messageErrors);
                                errorListener.onFailure(String.valueOf(messageErrors.get(0).getErrorMessage()), failureCode);
                                return;
                            }
                        }
                        NetworkCallback messageListener = this.holder.target;
                        Intrinsics.checkNotNull(messageListener);
                        messageListener.onFailure(String.valueOf(apiResponse.getResponseMessage()), failureCode);
                        return;
                    } catch (Exception e) {
                        // Anything thrown in this branch is caught, and the method returns with no
                        // listener call.
                        return;
                    }
                // Goes to onError instead of onFailure and keeps "1001" as the code.
                case "1001":
                    NetworkCallback sessionListener = this.holder.target;
                    Intrinsics.checkNotNull(sessionListener);
                    String sessionMessage = apiResponse.getResponseMessage();
                    Intrinsics.checkNotNull(sessionMessage);
                    sessionListener.onError(sessionMessage, String.valueOf(apiResponse.getResponseCode()));
                    return;
                // Sends the HTTP status message taken from the raw OkHttp response, with "500".
                default:
                    NetworkCallback defaultListener = this.holder.target;
                    Intrinsics.checkNotNull(defaultListener);
                    String message = response.raw().message();
                    Intrinsics.checkNotNullExpressionValue(message, "response.message()");
                    defaultListener.onFailure(message, failureCode);
                    return;
            }
        } else if (response.errorBody() != null) {
            NetworkCallback errorBodyListener = this.holder.target;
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
            // ErrorMessages.fromBody produces the displayed text from the body content.
            errorBodyListener.onFailure(ErrorMessages.fromBody(errorText), "500");
        }
    }

    @Override
    public void onFailure(Call<TicketResponse> call, Throwable t) {
        // Network-level failure: the Throwable is ignored beyond its null check, and a fixed text
        // goes out with "500".
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(t, "t");
        NetworkCallback networkCallback = this.holder.target;
        Intrinsics.checkNotNull(networkCallback);
        networkCallback.onFailure("Please Check You Internet Connection", "500");
    }
}
