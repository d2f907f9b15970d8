/*
 * Delivers the reply to a complaint-preload request to TicketHolder.target, the same slot
 * TicketCallback uses. A reply passing ResponseChecks.isSuccessful is switched on its
 * responseCode. "1" hands the whole response to onComplainPreload, "2001" can become an onNotice,
 * "1001" becomes onError, and other codes become onFailure. A rejected reply is reported from its
 * error body, and a transport failure gets a fixed message. The target is read at delivery time,
 * so it must already be set; a null target throws from Intrinsics.checkNotNull.
 */
package app.billing2;

import app.callback.ComplainPreloadCallback;
import app.callback.NetworkCallback;
import com.welvemex.customer.networks.responses.BaseError;
import com.welvemex.customer.networks.responses.ComplainPreloadResponse;
import kotlin.jvm.internal.Intrinsics;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import app.errors.ErrorMessages;

import java.io.IOException;
import java.util.List;

public final class ComplainPreloadHandler implements Callback<ComplainPreloadResponse> {
    public final TicketHolder holder;

    public ComplainPreloadHandler(TicketHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onResponse(Call<ComplainPreloadResponse> call, Response<ComplainPreloadResponse> response) {
        // Only a reply that passes this check has its body used; checkNotNull rejects a null body
        // before the switch.
        if (ResponseChecks.isSuccessful(call, "call", response, "response")) {
            ComplainPreloadResponse apiResponse = response.body();
            Intrinsics.checkNotNull(apiResponse);
            String failureCode = "500";
            // Codes are compared as strings, so a numeric 2001 selects "2001"; unlisted values
            // such as 0 go to default.
            switch (String.valueOf(apiResponse.getResponseCode())) {
                case "1":
                    ComplainPreloadCallback complainPreloadCallback = this.holder.target;
                    Intrinsics.checkNotNull(complainPreloadCallback);
                    complainPreloadCallback.onComplainPreload(apiResponse);
                    return;
                // Here the server's own message is passed with "-1" as the code, not failureCode;
                // a null message throws.
                case "-1":
                    NetworkCallback networkCallback = this.holder.target;
                    Intrinsics.checkNotNull(networkCallback);
                    String responseMessage = apiResponse.getResponseMessage();
                    Intrinsics.checkNotNull(responseMessage);
                    networkCallback.onFailure(responseMessage, String.valueOf(apiResponse.getResponseCode()));
                    return;
                // Takes the first error's message if the list is non-empty, otherwise the response
                // message, both with code "500". A null errorMessage arrives as the text "null".
                // Example: one error "Bad input" yields onFailure("Bad input", "500").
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
                        // Any exception thrown in this branch is caught and the method returns
                        // without telling the listener.
                        return;
                    }
                // Only this code goes to onError instead of onFailure, carrying "1001" as its
                // code.
                case "1001":
                    NetworkCallback sessionListener = this.holder.target;
                    Intrinsics.checkNotNull(sessionListener);
                    String sessionMessage = apiResponse.getResponseMessage();
                    Intrinsics.checkNotNull(sessionMessage);
                    sessionListener.onError(sessionMessage, String.valueOf(apiResponse.getResponseCode()));
                    return;
                // A notice rather than a failure: the first error's message and its store URL go
                // to onNotice, both turned into text by String.valueOf. Without an error entry there is
                // no store URL, and the response message goes out as a failure.
                case "2001":
                    try {
                        // The && stops before size() when getError() is null; the list is then
                        // fetched again for the message and for the URL.
                        if (apiResponse.getError() != null && apiResponse.getError().size() > 0) {
                            NetworkCallback noticeListener = this.holder.target;
                            Intrinsics.checkNotNull(noticeListener);
                            List<BaseError> messageErrors = apiResponse.getError();
                            Intrinsics.checkNotNull(messageErrors);
                            String errorMessage = String.valueOf(messageErrors.get(0).getErrorMessage());
                            List<BaseError> urlErrors = apiResponse.getError();
                            Intrinsics.checkNotNull(urlErrors);
                            // Example: first error {errorMessage: "Update needed", storeUrl: null}
                            // calls onNotice("Update needed", "null").
                            noticeListener.onNotice(errorMessage, String.valueOf(urlErrors.get(0).getStoreUrl()));
                            return;
                        }
                        NetworkCallback noticeListener = this.holder.target;
                        Intrinsics.checkNotNull(noticeListener);
                        noticeListener.onFailure(String.valueOf(apiResponse.getResponseMessage()), failureCode);
                        return;
                    } catch (Exception e) {
                        // As in the "1000" branch, an exception here ends the call silently.
                        return;
                    }
                // Falls back to the HTTP status message from the raw OkHttp response, with code
                // "500".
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
            // ResponseBody.string() reads the whole body into memory and closes it, so it can be
            // read only once.
            ResponseBody errorBody = response.errorBody();
            Intrinsics.checkNotNull(errorBody);
            String errorText;
            // ResponseBody.string() declares IOException; it is passed on unchecked
            try {
                errorText = errorBody.string();
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
            // ErrorMessages.fromBody turns the raw body text into the message given to the
            // listener.
            errorBodyListener.onFailure(ErrorMessages.fromBody(errorText), "500");
        }
    }

    @Override
    public void onFailure(Call<ComplainPreloadResponse> call, Throwable t) {
        // Transport-level failure: the Throwable is checked for null but not forwarded, and a
        // fixed text goes out with code "500".
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(t, "t");
        NetworkCallback networkCallback = this.holder.target;
        Intrinsics.checkNotNull(networkCallback);
        networkCallback.onFailure("Please Check You Internet Connection", "500");
    }
}
