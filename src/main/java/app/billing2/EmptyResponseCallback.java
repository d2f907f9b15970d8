/*
 * Turns the reply to a request whose success body is an EmptyResponse into at most one call on the
 * view held by the shared PaymentScope. A successful body is routed on its response code. "1" goes
 * to onEmpty. "-1" and "1000" go to onFailure, and "1001" goes to onError. A null code, or any
 * other code, gets a failure built from the HTTP reason phrase. An unsuccessful reply is reported
 * only when it has an error body. A transport failure reports fixed text. The view is read from
 * the scope when the reply arrives, so it has to be set by then.
 */
package app.billing2;

import okhttp3.ResponseBody;
import app.callback.NetworkCallback;
import app.callback.PaymentCallback;
import app.errors.ErrorMessages;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import app.util.Preconditions;
import com.welvemex.customer.networks.responses.BaseError;
import com.welvemex.customer.networks.responses.EmptyResponse;

import java.util.List;

public final class EmptyResponseCallback implements Callback<EmptyResponse> {
    /**
     * Holds the scope rather than the view, so each delivery reads whichever view the scope has at
     * that moment. Replacing the scope's view sends later replies to the new one.
     */
    public final PaymentScope holder;

    public EmptyResponseCallback(PaymentScope scope) {
        this.holder = scope;
    }

    @Override
    public void onResponse(Call<EmptyResponse> call, Response<EmptyResponse> response) {
        // The body is read only when ResponseChecks.isSuccessful returns true. Otherwise the
        // else-if below runs, and a reply that is neither successful nor has an error body reaches
        // no callback at all.
        if (ResponseChecks.isSuccessful(call, "call", response, "response")) {
            EmptyResponse emptyResponse = response.body();
            Preconditions.checkNotNull(emptyResponse);
            String responseCode = emptyResponse.getResponseCode();
            if (responseCode != null) {
                // Unmatched response codes fall through to a generic failure below
                switch (responseCode.hashCode()) {
                    case 1444:
                        if (responseCode.equals("-1")) {
                            NetworkCallback networkCallback = holder.view;
                            Preconditions.checkNotNull(networkCallback);
                            String responseMessage = emptyResponse.getResponseMessage();
                            Preconditions.checkNotNull(responseMessage);
                            // responseCode is known to be non-null here, so the code passed along
                            // is the text "-1".
                            networkCallback.onFailure(responseMessage, String.valueOf(emptyResponse.getResponseCode()));
                            return;
                        }
                        break;
                    case 49:
                        if (responseCode.equals("1")) {
                            // This is the only code that reaches the PaymentCallback-specific
                            // method. Every other outcome uses the NetworkCallback methods, which
                            // the same view object provides because it is assigned to both types.
                            PaymentCallback paymentCallback = holder.view;
                            Preconditions.checkNotNull(paymentCallback);
                            paymentCallback.onEmpty(emptyResponse);
                            return;
                        }
                        break;
                    case 1507423:
                        if (responseCode.equals("1000")) {
                            try {
                                // A null error list falls back to the response message too.
                                if (emptyResponse.getError() != null) {
                                    List<BaseError> errors = emptyResponse.getError();
                                    Preconditions.checkNotNull(errors);
                                    // Only the first entry's message is used, and the code sent is
                                    // the fixed "500", not "1000". For example, entries [A, B]
                                    // give onFailure(A's message, "500").
                                    if (errors.size() > 0) {
                                        NetworkCallback networkCallback = holder.view;
                                        Preconditions.checkNotNull(networkCallback);
                                        List<BaseError> messageErrors = emptyResponse.getError();
                                        Preconditions.checkNotNull(messageErrors);
                                        networkCallback.onFailure(String.valueOf(messageErrors.get(0).getErrorMessage()), "500");
                                        return;
                                    }
                                }
                                NetworkCallback networkCallback = holder.view;
                                Preconditions.checkNotNull(networkCallback);
                                networkCallback.onFailure(String.valueOf(emptyResponse.getResponseMessage()), "500");
                                return;
                            } catch (Exception e) {
                                return;
                            }
                        }
                        break;
                    case 1507424:
                        if (responseCode.equals("1001")) {
                            NetworkCallback networkCallback = holder.view;
                            Preconditions.checkNotNull(networkCallback);
                            String responseMessage = emptyResponse.getResponseMessage();
                            Preconditions.checkNotNull(responseMessage);
                            // "1001" is the only code routed to onError instead of onFailure, and
                            // the code itself travels with the message.
                            networkCallback.onError(responseMessage, String.valueOf(emptyResponse.getResponseCode()));
                            return;
                        }
                        break;
                }
            }
            NetworkCallback networkCallback = holder.view;
            Preconditions.checkNotNull(networkCallback);
            // The generic failure takes OkHttp's HTTP reason phrase from the raw response, not any
            // text from the body. For example, a successful reply whose code is "7" reports that
            // reason phrase together with "500".
            String message = response.raw().message();
            Preconditions.checkExpression(message, "response.message()");
            networkCallback.onFailure(message, "500");
        } else if (response.errorBody() != null) {
            NetworkCallback networkCallback = holder.view;
            Preconditions.checkNotNull(networkCallback);
            ResponseBody errorBody = response.errorBody();
            Preconditions.checkNotNull(errorBody);
            String errorText;
            // ResponseBody.string() declares IOException; it is passed on unchecked
            try {
                // OkHttp's string() reads the whole body in one go, and a response body can be
                // consumed only once, so it is read here a single time.
                errorText = errorBody.string();
            } catch (java.io.IOException e) {
                throw new RuntimeException(e);
            }
            // The parsed message is always paired with "500", whatever HTTP status the reply had.
            String message = ErrorMessages.fromBody(errorText);
            networkCallback.onFailure(message, "500");
        }
    }

    @Override
    public void onFailure(Call<EmptyResponse> call, Throwable t) {
        // Retrofit calls this when the request, or the handling of its reply, fails. The detail in
        // t is not forwarded, so the view gets only the fixed text and "500".
        Preconditions.checkParameter(call, "call");
        Preconditions.checkParameter(t, "t");
        NetworkCallback networkCallback = holder.view;
        Preconditions.checkNotNull(networkCallback);
        networkCallback.onFailure("Please Check You Internet Connection", "500");
    }
}
