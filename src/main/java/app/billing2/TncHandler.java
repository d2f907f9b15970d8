/*
 * Hands the reply to a terms request, a TNCResponse, to the listener on TncViewModel. A successful
 * reply is routed on its response code. "1" passes the body to onTnc. "-1" and "1000" call
 * onFailure, and "1001" calls onError. A missing or unknown code calls onFailure with the HTTP
 * reason phrase. An unsuccessful reply is reported only when it has an error body, whose text
 * ErrorMessages.fromBody parses. A transport failure reports one fixed message.
 */
package app.billing2;

import okhttp3.ResponseBody;
import app.callback.BaseCallback;
import app.callback.TncCallback;
import app.errors.ErrorMessages;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import app.util.Preconditions;
import com.welvemex.customer.networks.responses.BaseError;
import com.welvemex.customer.networks.responses.TNCResponse;

import java.io.IOException;
import java.util.List;

/**
 * Routes a terms reply to the terms view model's listener. Every path returns after at most one
 * callback.
 */
public final class TncHandler implements Callback<TNCResponse> {
    /**
     * The listener field is read on each delivery, not captured at construction.
     */
    public final TncViewModel holder;

    /**
     * The listener has to be set on the view model before a reply arrives, because each path
     * checks it with Preconditions.checkNotNull before use.
     */
    public TncHandler(TncViewModel viewModel) {
        this.holder = viewModel;
    }

    @Override
    public void onResponse(Call<TNCResponse> call, Response<TNCResponse> response) {
        // If ResponseChecks.isSuccessful returns false and the reply lacks an error body, the
        // method ends without calling the listener.
        if (ResponseChecks.isSuccessful(call, "call", response, "response")) {
            TNCResponse tncResponse = response.body();
            Preconditions.checkNotNull(tncResponse);
            String responseCode = tncResponse.getResponseCode();
            if (responseCode != null) {
                // Unmatched response codes fall through to a generic failure below
                switch (responseCode.hashCode()) {
                    case 1444:
                        if (responseCode.equals("-1")) {
                            BaseCallback callback = holder.listener;
                            Preconditions.checkNotNull(callback);
                            String responseMessage = tncResponse.getResponseMessage();
                            Preconditions.checkNotNull(responseMessage);
                            // Since the code is non-null here, the text "-1" is sent as the code.
                            callback.onFailure(responseMessage, String.valueOf(tncResponse.getResponseCode()));
                            return;
                        }
                        break;
                    case 49:
                        if (responseCode.equals("1")) {
                            // The same listener object serves as both BaseCallback and
                            // TncCallback, so it receives the success call and all the failure
                            // calls.
                            TncCallback tncCallback = holder.listener;
                            Preconditions.checkNotNull(tncCallback);
                            tncCallback.onTnc(tncResponse);
                            return;
                        }
                        break;
                    case 1507423:
                        if (responseCode.equals("1000")) {
                            try {
                                // A null error list falls back to the response message too.
                                if (tncResponse.getError() != null) {
                                    List<BaseError> errors = tncResponse.getError();
                                    Preconditions.checkNotNull(errors);
                                    // Only the first error entry's message is shown, and the code
                                    // is "500" rather than "1000". For example, entries [A, B]
                                    // give onFailure(A's message, "500").
                                    if (errors.size() > 0) {
                                        BaseCallback callback = holder.listener;
                                        Preconditions.checkNotNull(callback);
                                        List<BaseError> messageErrors = tncResponse.getError();
                                        Preconditions.checkNotNull(messageErrors);
                                        callback.onFailure(String.valueOf(messageErrors.get(0).getErrorMessage()), "500");
                                        return;
                                    }
                                }
                                BaseCallback callback = holder.listener;
                                Preconditions.checkNotNull(callback);
                                callback.onFailure(String.valueOf(tncResponse.getResponseMessage()), "500");
                                return;
                            } catch (Exception e) {
                                return;
                            }
                        }
                        break;
                    case 1507424:
                        if (responseCode.equals("1001")) {
                            BaseCallback callback = holder.listener;
                            Preconditions.checkNotNull(callback);
                            String responseMessage = tncResponse.getResponseMessage();
                            Preconditions.checkNotNull(responseMessage);
                            // "1001" is the one code routed to onError, and it is passed with the
                            // message.
                            callback.onError(responseMessage, String.valueOf(tncResponse.getResponseCode()));
                            return;
                        }
                        break;
                }
            }
            BaseCallback callback = holder.listener;
            Preconditions.checkNotNull(callback);
            // The fallback message is OkHttp's reason phrase for the HTTP status, not anything in
            // the body.
            String message = response.raw().message();
            Preconditions.checkExpression(message, "response.message()");
            callback.onFailure(message, "500");
        } else if (response.errorBody() != null) {
            BaseCallback callback = holder.listener;
            Preconditions.checkNotNull(callback);
            ResponseBody errorBody = response.errorBody();
            Preconditions.checkNotNull(errorBody);
            String errorText;
            // ResponseBody.string() declares IOException; it is passed on unchecked
            try {
                // The error body may be read only once, so its whole text is taken here a single
                // time.
                errorText = errorBody.string();
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
            String message = ErrorMessages.fromBody(errorText);
            // This failure always carries "500", independent of the actual HTTP status.
            callback.onFailure(message, "500");
        }
    }

    @Override
    public void onFailure(Call<TNCResponse> call, Throwable t) {
        // Retrofit calls this when the call or its reply handling fails. The Throwable is checked
        // only, so the listener always sees the same text and "500".
        Preconditions.checkParameter(call, "call");
        Preconditions.checkParameter(t, "t");
        BaseCallback callback = holder.listener;
        Preconditions.checkNotNull(callback);
        callback.onFailure("Please Check You Internet Connection", "500");
    }
}
