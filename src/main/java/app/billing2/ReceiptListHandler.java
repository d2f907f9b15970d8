/*
 * Routes the reply to a receipt-list request to ReceiptListHolder.target. A reply that
 * ResponseChecks.isSuccessful accepts is switched on its responseCode: "1" delivers the whole
 * response to onReceiptList. "-1", "1000" and unknown codes become onFailure, and "1001" becomes
 * onError. An unsuccessful reply is reported from its error body, and a transport failure through
 * a fixed message. The target is read at delivery time, and it throws when still null.
 */
package app.billing2;

import app.callback.BaseCallback;
import app.callback.ReceiptListCallback;
import com.welvemex.customer.networks.responses.BaseError;
import com.welvemex.customer.networks.responses.ReceiptListResponse;
import kotlin.jvm.internal.Intrinsics;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import app.errors.ErrorMessages;

import java.io.IOException;
import java.util.List;

public final class ReceiptListHandler implements Callback<ReceiptListResponse> {
    public final ReceiptListHolder holder;

    public ReceiptListHandler(ReceiptListHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onResponse(Call<ReceiptListResponse> call, Response<ReceiptListResponse> response) {
        // The body is used only after this check; checkNotNull throws if it is absent.
        if (ResponseChecks.isSuccessful(call, "call", response, "response")) {
            ReceiptListResponse apiResponse = response.body();
            Intrinsics.checkNotNull(apiResponse);
            String failureCode = "500";
            // The code is turned into text before matching, so a numeric 1 hits "1"; codes without
            // a case, such as 0, land in default.
            switch (String.valueOf(apiResponse.getResponseCode())) {
                case "1":
                    ReceiptListCallback receiptListCallback = this.holder.target;
                    Intrinsics.checkNotNull(receiptListCallback);
                    receiptListCallback.onReceiptList(apiResponse);
                    return;
                // The server's own message is forwarded, and the code passed is "-1" rather than
                // failureCode.
                case "-1":
                    BaseCallback baseCallback = this.holder.target;
                    Intrinsics.checkNotNull(baseCallback);
                    String responseMessage = apiResponse.getResponseMessage();
                    Intrinsics.checkNotNull(responseMessage);
                    baseCallback.onFailure(responseMessage, String.valueOf(apiResponse.getResponseCode()));
                    return;
                // The first error message is sent when the error list is non-empty; otherwise the
                // response message is sent, with "500" either way. String.valueOf makes a null
                // message "null". Example: errors [{errorMessage: "No receipts"}] gives
                // onFailure("No receipts", "500").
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
                        // Exceptions in this branch, a null target among them, are caught, and the
                        // listener is never called.
                        return;
                    }
                // The only case sent to onError, carrying "1001".
                case "1001":
                    BaseCallback sessionListener = this.holder.target;
                    Intrinsics.checkNotNull(sessionListener);
                    String sessionMessage = apiResponse.getResponseMessage();
                    Intrinsics.checkNotNull(sessionMessage);
                    sessionListener.onError(sessionMessage, String.valueOf(apiResponse.getResponseCode()));
                    return;
                // Uses the HTTP status message of the raw OkHttp response together with "500".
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
            // The message is derived from the body text by ErrorMessages.fromBody.
            errorBodyListener.onFailure(ErrorMessages.fromBody(errorText), "500");
        }
    }

    @Override
    public void onFailure(Call<ReceiptListResponse> call, Throwable t) {
        // Transport failure: only a fixed text and "500" reach the listener; the Throwable is not
        // forwarded.
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(t, "t");
        BaseCallback baseCallback = this.holder.target;
        Intrinsics.checkNotNull(baseCallback);
        baseCallback.onFailure("Please Check You Internet Connection", "500");
    }
}
