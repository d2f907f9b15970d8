/*
 * Routes the reply to the home request, a HomeResponse, to the view held by the shared
 * PaymentScope, making at most one call per reply. On a successful reply the response code decides
 * the route. "1" passes the body to onHome. "-1" and "1000" call onFailure, and "1001" calls
 * onError. "2001" calls onNotice with a message and a store URL taken from the first error entry.
 * Null or unknown codes call onFailure with the HTTP reason phrase. Unsuccessful replies are
 * reported only when an error body exists. Transport failures always yield one fixed message. The
 * scope's view is read at delivery time, so it must be in place before the reply returns.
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
import com.welvemex.customer.networks.responses.HomeResponse;

import java.util.List;

public final class HomeCallback implements Callback<HomeResponse> {
    /**
     * The callback keeps the scope, not the view itself, so a view set or replaced on the scope
     * after construction still receives later replies.
     */
    public final PaymentScope holder;

    public HomeCallback(PaymentScope scope) {
        this.holder = scope;
    }

    @Override
    public void onResponse(Call<HomeResponse> call, Response<HomeResponse> response) {
        // When ResponseChecks.isSuccessful returns false and the reply has no error body, neither
        // branch runs and the view gets no call.
        if (ResponseChecks.isSuccessful(call, "call", response, "response")) {
            HomeResponse homeResponse = response.body();
            Preconditions.checkNotNull(homeResponse);
            String responseCode = homeResponse.getResponseCode();
            if (responseCode != null) {
                // Unmatched response codes fall through to a generic failure below
                switch (responseCode.hashCode()) {
                    case 1444:
                        if (responseCode.equals("-1")) {
                            NetworkCallback networkCallback = holder.view;
                            Preconditions.checkNotNull(networkCallback);
                            String responseMessage = homeResponse.getResponseMessage();
                            Preconditions.checkNotNull(responseMessage);
                            // The code is non-null here, so the text "-1" is sent as the code.
                            networkCallback.onFailure(responseMessage, String.valueOf(homeResponse.getResponseCode()));
                            return;
                        }
                        break;
                    case 49:
                        if (responseCode.equals("1")) {
                            PaymentCallback paymentCallback = holder.view;
                            Preconditions.checkNotNull(paymentCallback);
                            // A code of "1" is the only route on which the full HomeResponse
                            // reaches the view.
                            paymentCallback.onHome(homeResponse);
                            return;
                        }
                        break;
                    case 1507423:
                        if (responseCode.equals("1000")) {
                            try {
                                // A null error list falls back to the response message too.
                                if (homeResponse.getError() != null) {
                                    List<BaseError> errors = homeResponse.getError();
                                    Preconditions.checkNotNull(errors);
                                    // Only the first error entry's message is shown, and the code
                                    // sent is "500", not "1000". For example, entries [A, B]
                                    // produce onFailure(A's message, "500").
                                    if (errors.size() > 0) {
                                        NetworkCallback networkCallback = holder.view;
                                        Preconditions.checkNotNull(networkCallback);
                                        List<BaseError> messageErrors = homeResponse.getError();
                                        Preconditions.checkNotNull(messageErrors);
                                        networkCallback.onFailure(String.valueOf(messageErrors.get(0).getErrorMessage()), "500");
                                        return;
                                    }
                                }
                                NetworkCallback networkCallback = holder.view;
                                Preconditions.checkNotNull(networkCallback);
                                networkCallback.onFailure(String.valueOf(homeResponse.getResponseMessage()), "500");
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
                            String responseMessage = homeResponse.getResponseMessage();
                            Preconditions.checkNotNull(responseMessage);
                            // "1001" is sent to onError rather than onFailure, with the code
                            // itself passed along.
                            networkCallback.onError(responseMessage, String.valueOf(homeResponse.getResponseCode()));
                            return;
                        }
                        break;
                    case 1537215:
                        // Code 2001 carries a message together with a store URL
                        if (responseCode.equals("2001")) {
                            // Any exception here is swallowed, and no notice is shown.
                            try {
                                // A null or empty error list has no store URL, so the response
                                // message goes out as a failure.
                                if (homeResponse.getError() != null && homeResponse.getError().size() > 0) {
                                    NetworkCallback networkCallback = holder.view;
                                    Preconditions.checkNotNull(networkCallback);
                                    List<BaseError> messageErrors = homeResponse.getError();
                                    Preconditions.checkNotNull(messageErrors);
                                    String errorMessage = String.valueOf(messageErrors.get(0).getErrorMessage());
                                    List<BaseError> urlErrors = homeResponse.getError();
                                    Preconditions.checkNotNull(urlErrors);
                                    // The message and the URL both come from the first entry only.
                                    // For example, entries [{message "m", storeUrl "u"}, B] give
                                    // onNotice("m", "u"), and B is ignored.
                                    networkCallback.onNotice(errorMessage, String.valueOf(urlErrors.get(0).getStoreUrl()));
                                    return;
                                }
                                NetworkCallback networkCallback = holder.view;
                                Preconditions.checkNotNull(networkCallback);
                                // The fixed "500" is sent here, not "2001", so the view cannot
                                // tell this case from other failures by its code.
                                networkCallback.onFailure(String.valueOf(homeResponse.getResponseMessage()), "500");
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
            // The fallback text is OkHttp's reason phrase for the HTTP status, taken from the raw
            // response; nothing from the body is used.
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
                // The error body can be consumed only once, so its full text is read here a single
                // time before parsing.
                errorText = errorBody.string();
            } catch (java.io.IOException e) {
                throw new RuntimeException(e);
            }
            // ErrorMessages.fromBody produces the text shown, and the code is always "500"
            // regardless of the HTTP status.
            String message = ErrorMessages.fromBody(errorText);
            networkCallback.onFailure(message, "500");
        }
    }

    @Override
    public void onFailure(Call<HomeResponse> call, Throwable t) {
        // Retrofit invokes this when the call itself or its reply handling fails. The Throwable is
        // only checked, so the view sees the same fixed text and "500" every time.
        Preconditions.checkParameter(call, "call");
        Preconditions.checkParameter(t, "t");
        NetworkCallback networkCallback = holder.view;
        Preconditions.checkNotNull(networkCallback);
        networkCallback.onFailure("Please Check You Internet Connection", "500");
    }
}
