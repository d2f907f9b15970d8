/*
 * Hands the result of a request whose success body is a CBPaymentResponse to the view held in the
 * shared PaymentScope. A successful reply is sorted by response code. "1" passes the body to
 * onCbPayment. "-1" and "1000" call onFailure, and "1001" calls onError. A missing or unknown code
 * calls onFailure with the HTTP reason phrase. An unsuccessful reply with an error body is turned
 * into a failure message by ErrorMessages.fromBody. Transport failures report a fixed message.
 * Each path makes at most one call, and the view is read from the scope only when the reply
 * arrives.
 */
package app.billing2;

import okhttp3.ResponseBody;
import java.io.IOException;
import app.callback.NetworkCallback;
import app.callback.PaymentCallback;
import app.errors.ErrorMessages;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import app.util.Preconditions;
import com.welvemex.customer.networks.responses.BaseError;
import com.welvemex.customer.networks.responses.CBPaymentResponse;

import java.util.List;

public final class HomeCbPaymentCallback implements Callback<CBPaymentResponse> {
    /**
     * The view is fetched through this scope on every delivery, so it needs to be set on the scope
     * before the reply comes back.
     */
    public final PaymentScope holder;

    public HomeCbPaymentCallback(PaymentScope scope) {
        this.holder = scope;
    }

    @Override
    public void onResponse(Call<CBPaymentResponse> call, Response<CBPaymentResponse> response) {
        // With an unsuccessful reply and no error body, neither branch runs and the view is not
        // told anything.
        if (ResponseChecks.isSuccessful(call, "call", response, "response")) {
            CBPaymentResponse cbResponse = response.body();
            Preconditions.checkNotNull(cbResponse);
            String responseCode = cbResponse.getResponseCode();
            if (responseCode != null) {
                // Unmatched response codes fall through to a generic failure below
                switch (responseCode.hashCode()) {
                    case 1444:
                        if (responseCode.equals("-1")) {
                            NetworkCallback callback = holder.view;
                            Preconditions.checkNotNull(callback);
                            String responseMessage = cbResponse.getResponseMessage();
                            Preconditions.checkNotNull(responseMessage);
                            // At this point the code is known to be "-1", so that text goes out as
                            // the code.
                            callback.onFailure(responseMessage, String.valueOf(cbResponse.getResponseCode()));
                            return;
                        }
                        break;
                    case 49:
                        if (responseCode.equals("1")) {
                            PaymentCallback paymentCallback = holder.view;
                            Preconditions.checkNotNull(paymentCallback);
                            // The full CBPaymentResponse reaches the view only on this success
                            // path.
                            paymentCallback.onCbPayment(cbResponse);
                            return;
                        }
                        break;
                    case 1507423:
                        if (responseCode.equals("1000")) {
                            try {
                                // A null error list falls back to the response message too.
                                if (cbResponse.getError() != null) {
                                    List<BaseError> errors = cbResponse.getError();
                                    Preconditions.checkNotNull(errors);
                                    // Only the first entry's message is used, sent with "500"
                                    // rather than "1000". For example, entries [A, B] give
                                    // onFailure(A's message, "500").
                                    if (errors.size() > 0) {
                                        NetworkCallback callback = holder.view;
                                        Preconditions.checkNotNull(callback);
                                        List<BaseError> messageErrors = cbResponse.getError();
                                        Preconditions.checkNotNull(messageErrors);
                                        callback.onFailure(String.valueOf(messageErrors.get(0).getErrorMessage()), "500");
                                        return;
                                    }
                                }
                                NetworkCallback callback = holder.view;
                                Preconditions.checkNotNull(callback);
                                callback.onFailure(String.valueOf(cbResponse.getResponseMessage()), "500");
                                return;
                            } catch (Exception e) {
                                return;
                            }
                        }
                        break;
                    case 1507424:
                        if (responseCode.equals("1001")) {
                            NetworkCallback callback = holder.view;
                            Preconditions.checkNotNull(callback);
                            String responseMessage = cbResponse.getResponseMessage();
                            Preconditions.checkNotNull(responseMessage);
                            // "1001" goes to onError, not onFailure, and the code travels with the
                            // message.
                            callback.onError(responseMessage, String.valueOf(cbResponse.getResponseCode()));
                            return;
                        }
                        break;
                }
            }
            NetworkCallback callback = holder.view;
            Preconditions.checkNotNull(callback);
            // The fallback text is the raw response's HTTP reason phrase from OkHttp, not anything
            // from the body.
            String message = response.raw().message();
            Preconditions.checkExpression(message, "response.message()");
            callback.onFailure(message, "500");
        } else if (response.errorBody() != null) {
            NetworkCallback callback = holder.view;
            Preconditions.checkNotNull(callback);
            ResponseBody errorBody = response.errorBody();
            Preconditions.checkNotNull(errorBody);
            String errorText;
            // ResponseBody.string() declares IOException; it is passed on unchecked
            try {
                // A response body can be read only once, so its whole text is taken here a single
                // time.
                errorText = errorBody.string();
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
            String message = ErrorMessages.fromBody(errorText);
            callback.onFailure(message, "500");
        }
    }

    @Override
    public void onFailure(Call<CBPaymentResponse> call, Throwable t) {
        // Retrofit calls this when the call or its reply handling fails. The Throwable is checked
        // but not passed on, so the view gets the fixed text and "500".
        Preconditions.checkParameter(call, "call");
        Preconditions.checkParameter(t, "t");
        NetworkCallback callback = holder.view;
        Preconditions.checkNotNull(callback);
        callback.onFailure("Please Check You Internet Connection", "500");
    }
}
