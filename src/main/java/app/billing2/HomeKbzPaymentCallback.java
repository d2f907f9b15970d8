/*
 * Passes the result of a request whose success body is a KBZPaymentResponse to the view in the
 * shared PaymentScope, making at most one call per reply. A successful reply is routed on its
 * response code. "1" hands the body to onKbzPayment. "-1" and "1000" call onFailure, and "1001"
 * calls onError. "2001" calls onNotice with the first error entry's message and store URL. Null or
 * unknown codes call onFailure with the HTTP reason phrase. Unsuccessful replies are reported only
 * if they have an error body, and transport failures report one fixed text. The view is read from
 * the scope at delivery time.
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
import com.welvemex.customer.networks.responses.KBZPaymentResponse;

import java.util.List;

public final class HomeKbzPaymentCallback implements Callback<KBZPaymentResponse> {
    /**
     * Kept as the scope rather than the view, so whichever view the scope holds when a reply
     * arrives is the one called. It must not be unset by then, since each path checks it with
     * Preconditions.checkNotNull.
     */
    public final PaymentScope holder;

    public HomeKbzPaymentCallback(PaymentScope scope) {
        this.holder = scope;
    }

    @Override
    public void onResponse(Call<KBZPaymentResponse> call, Response<KBZPaymentResponse> response) {
        // If ResponseChecks.isSuccessful returns false and there is no error body, the method ends
        // without any callback.
        if (ResponseChecks.isSuccessful(call, "call", response, "response")) {
            KBZPaymentResponse kbzResponse = response.body();
            Preconditions.checkNotNull(kbzResponse);
            String responseCode = kbzResponse.getResponseCode();
            if (responseCode != null) {
                // Unmatched response codes fall through to a generic failure below
                switch (responseCode.hashCode()) {
                    case 1444:
                        if (responseCode.equals("-1")) {
                            NetworkCallback networkCallback = holder.view;
                            Preconditions.checkNotNull(networkCallback);
                            String responseMessage = kbzResponse.getResponseMessage();
                            Preconditions.checkNotNull(responseMessage);
                            // The code cannot be null here, so the text "-1" goes out as the code.
                            networkCallback.onFailure(responseMessage, String.valueOf(kbzResponse.getResponseCode()));
                            return;
                        }
                        break;
                    case 49:
                        if (responseCode.equals("1")) {
                            PaymentCallback paymentCallback = holder.view;
                            Preconditions.checkNotNull(paymentCallback);
                            // This is the only path on which the KBZPaymentResponse object itself
                            // reaches the view.
                            paymentCallback.onKbzPayment(kbzResponse);
                            return;
                        }
                        break;
                    case 1507423:
                        if (responseCode.equals("1000")) {
                            try {
                                // A null error list falls back to the response message too.
                                if (kbzResponse.getError() != null) {
                                    List<BaseError> errors = kbzResponse.getError();
                                    Preconditions.checkNotNull(errors);
                                    // Only the first entry's message is reported, paired with
                                    // "500" rather than "1000". For example, entries [A, B] yield
                                    // onFailure(A's message, "500").
                                    if (errors.size() > 0) {
                                        NetworkCallback networkCallback = holder.view;
                                        Preconditions.checkNotNull(networkCallback);
                                        List<BaseError> messageErrors = kbzResponse.getError();
                                        Preconditions.checkNotNull(messageErrors);
                                        networkCallback.onFailure(String.valueOf(messageErrors.get(0).getErrorMessage()), "500");
                                        return;
                                    }
                                }
                                NetworkCallback networkCallback = holder.view;
                                Preconditions.checkNotNull(networkCallback);
                                networkCallback.onFailure(String.valueOf(kbzResponse.getResponseMessage()), "500");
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
                            String responseMessage = kbzResponse.getResponseMessage();
                            Preconditions.checkNotNull(responseMessage);
                            // "1001" is the one code sent to onError, with the code itself as the
                            // second argument.
                            networkCallback.onError(responseMessage, String.valueOf(kbzResponse.getResponseCode()));
                            return;
                        }
                        break;
                    case 1537215:
                        // Code 2001 carries a message together with a store URL
                        if (responseCode.equals("2001")) {
                            // Any exception here is swallowed, and no notice reaches the view.
                            try {
                                // A null or empty error list has no store URL, so the response
                                // message goes out as a failure.
                                if (kbzResponse.getError() != null && kbzResponse.getError().size() > 0) {
                                    NetworkCallback networkCallback = holder.view;
                                    Preconditions.checkNotNull(networkCallback);
                                    List<BaseError> messageErrors = kbzResponse.getError();
                                    Preconditions.checkNotNull(messageErrors);
                                    String errorMessage = String.valueOf(messageErrors.get(0).getErrorMessage());
                                    List<BaseError> urlErrors = kbzResponse.getError();
                                    Preconditions.checkNotNull(urlErrors);
                                    // Message and URL are both taken from the first entry. For
                                    // example, entries [{message "m", storeUrl "u"}, B] give
                                    // onNotice("m", "u"), and B is ignored.
                                    networkCallback.onNotice(errorMessage, String.valueOf(urlErrors.get(0).getStoreUrl()));
                                    return;
                                }
                                NetworkCallback networkCallback = holder.view;
                                Preconditions.checkNotNull(networkCallback);
                                // This failure carries "500", not "2001", so by code alone it
                                // looks like any other failure.
                                networkCallback.onFailure(String.valueOf(kbzResponse.getResponseMessage()), "500");
                                return;
                            } catch (Exception e) {
                                return;
                            }
                        }
                        break;
                }
            }
            NetworkCallback networkCallback = holder.view;
            Preconditions.checkNotNull(networkCallback);
            // The fallback message is OkHttp's HTTP reason phrase from the raw response; the
            // body's own message is not used.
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
                // The error body is readable only once, so its full text is read here before
                // ErrorMessages.fromBody parses it.
                errorText = errorBody.string();
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
            String message = ErrorMessages.fromBody(errorText);
            // The code "500" is fixed for every error-body failure, whatever HTTP status the reply
            // carried.
            networkCallback.onFailure(message, "500");
        }
    }

    @Override
    public void onFailure(Call<KBZPaymentResponse> call, Throwable t) {
        // Retrofit calls this when the call or its reply handling fails. The Throwable is checked
        // but not forwarded, so every such failure shows the same text with "500".
        Preconditions.checkParameter(call, "call");
        Preconditions.checkParameter(t, "t");
        NetworkCallback networkCallback = holder.view;
        Preconditions.checkNotNull(networkCallback);
        networkCallback.onFailure("Please Check You Internet Connection", "500");
    }
}
