/*
 * Maps the reply to an invoice-detail request onto InvoiceDetailHolder.target. A reply accepted by
 * ResponseChecks.isSuccessful is dispatched on its responseCode: "1" passes the full response to
 * onInvoiceDetail, and other codes produce onFailure or, for "1001", onError. A rejected reply is
 * reported from its error body, and a network failure produces a fixed message. The target is
 * fetched when the reply arrives and must be non-null at that point.
 */
package app.billing2;

import app.callback.BaseCallback;
import app.callback.InvoiceDetailCallback;
import com.welvemex.customer.networks.responses.BaseError;
import com.welvemex.customer.networks.responses.InvoiceDetailResponse;
import kotlin.jvm.internal.Intrinsics;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import app.errors.ErrorMessages;

import java.io.IOException;
import java.util.List;

public final class InvoiceDetailHandler implements Callback<InvoiceDetailResponse> {
    public final InvoiceDetailHolder holder;

    public InvoiceDetailHandler(InvoiceDetailHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onResponse(Call<InvoiceDetailResponse> call, Response<InvoiceDetailResponse> response) {
        // The body is taken only on this path; a null body throws from checkNotNull before any
        // listener call.
        if (ResponseChecks.isSuccessful(call, "call", response, "response")) {
            InvoiceDetailResponse apiResponse = response.body();
            Intrinsics.checkNotNull(apiResponse);
            String failureCode = "500";
            // Matching on the text of the code lets a numeric 1 hit "1"; codes with no case, such
            // as 0, reach default.
            switch (String.valueOf(apiResponse.getResponseCode())) {
                case "1":
                    InvoiceDetailCallback invoiceDetailCallback = this.holder.target;
                    Intrinsics.checkNotNull(invoiceDetailCallback);
                    invoiceDetailCallback.onInvoiceDetail(apiResponse);
                    return;
                // Forwards the server message together with "-1" as the code; a missing message
                // throws.
                case "-1":
                    BaseCallback baseCallback = this.holder.target;
                    Intrinsics.checkNotNull(baseCallback);
                    String responseMessage = apiResponse.getResponseMessage();
                    Intrinsics.checkNotNull(responseMessage);
                    baseCallback.onFailure(responseMessage, String.valueOf(apiResponse.getResponseCode()));
                    return;
                // The first error's message wins when the error list has entries; otherwise the
                // response message is sent. Both go out with "500", and a null message becomes the
                // string "null". Example: errors [{errorMessage: "Invoice not found"}] gives
                // onFailure("Invoice not found", "500").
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
                        // An exception anywhere in this branch is swallowed, so the listener
                        // receives no call.
                        return;
                    }
                // Unlike the other non-success codes, this one reaches onError, with "1001" as the
                // code.
                case "1001":
                    BaseCallback sessionListener = this.holder.target;
                    Intrinsics.checkNotNull(sessionListener);
                    String sessionMessage = apiResponse.getResponseMessage();
                    Intrinsics.checkNotNull(sessionMessage);
                    sessionListener.onError(sessionMessage, String.valueOf(apiResponse.getResponseCode()));
                    return;
                // Sends the HTTP status message of the underlying OkHttp response, with "500".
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
            // ErrorMessages.fromBody turns the error body text into the message that is shown.
            errorBodyListener.onFailure(ErrorMessages.fromBody(errorText), "500");
        }
    }

    @Override
    public void onFailure(Call<InvoiceDetailResponse> call, Throwable t) {
        // Network or conversion failure path; the Throwable itself is not forwarded, only a fixed
        // text with "500".
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(t, "t");
        BaseCallback baseCallback = this.holder.target;
        Intrinsics.checkNotNull(baseCallback);
        baseCallback.onFailure("Please Check You Internet Connection", "500");
    }
}
