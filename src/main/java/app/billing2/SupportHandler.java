/*
 * Reports the reply to a support request to the listener on SupportViewModel. A successful reply
 * is routed on its response code. "1" passes the SupportResponse to onSupport. "-1" and "1000"
 * become onFailure calls, and "1001" becomes onError. A null or unrecognised code becomes
 * onFailure with the HTTP reason phrase. An unsuccessful reply is reported only if it has an error
 * body, whose text ErrorMessages.fromBody turns into the message. Transport failures always give
 * one fixed message.
 */
package app.billing2;

import okhttp3.ResponseBody;
import app.callback.BaseCallback;
import app.callback.SupportCallback;
import app.errors.ErrorMessages;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import app.util.Preconditions;
import com.welvemex.customer.networks.responses.BaseError;
import com.welvemex.customer.networks.responses.SupportResponse;

import java.io.IOException;
import java.util.List;

/**
 * Routes a support reply to the support view model's listener. Every path returns after at most
 * one callback.
 */
public final class SupportHandler implements Callback<SupportResponse> {
    /**
     * The listener field is read on each delivery, so whichever listener the view model holds then
     * is used.
     */
    public final SupportViewModel holder;

    /**
     * The view model's listener must be set before the reply returns, since every path checks it
     * with Preconditions.checkNotNull before calling it.
     */
    public SupportHandler(SupportViewModel viewModel) {
        this.holder = viewModel;
    }

    @Override
    public void onResponse(Call<SupportResponse> call, Response<SupportResponse> response) {
        // With an unsuccessful reply and no error body, neither branch runs and the listener gets
        // no call.
        if (ResponseChecks.isSuccessful(call, "call", response, "response")) {
            SupportResponse supportResponse = response.body();
            Preconditions.checkNotNull(supportResponse);
            String responseCode = supportResponse.getResponseCode();
            if (responseCode != null) {
                // Unmatched response codes fall through to a generic failure below
                switch (responseCode.hashCode()) {
                    case 1444:
                        if (responseCode.equals("-1")) {
                            BaseCallback callback = holder.listener;
                            Preconditions.checkNotNull(callback);
                            String responseMessage = supportResponse.getResponseMessage();
                            Preconditions.checkNotNull(responseMessage);
                            // The code here is known to be "-1", and that text is what goes out.
                            callback.onFailure(responseMessage, String.valueOf(supportResponse.getResponseCode()));
                            return;
                        }
                        break;
                    case 49:
                        if (responseCode.equals("1")) {
                            // The listener is assigned both to BaseCallback and to
                            // SupportCallback, so one object handles success as well as every
                            // failure kind.
                            SupportCallback supportCallback = holder.listener;
                            Preconditions.checkNotNull(supportCallback);
                            supportCallback.onSupport(supportResponse);
                            return;
                        }
                        break;
                    case 1507423:
                        if (responseCode.equals("1000")) {
                            try {
                                // A null error list falls back to the response message too.
                                if (supportResponse.getError() != null) {
                                    List<BaseError> errors = supportResponse.getError();
                                    Preconditions.checkNotNull(errors);
                                    // Only the first entry's message is reported, with "500"
                                    // rather than "1000". For example, entries [A, B] give
                                    // onFailure(A's message, "500").
                                    if (errors.size() > 0) {
                                        BaseCallback callback = holder.listener;
                                        Preconditions.checkNotNull(callback);
                                        List<BaseError> messageErrors = supportResponse.getError();
                                        Preconditions.checkNotNull(messageErrors);
                                        callback.onFailure(String.valueOf(messageErrors.get(0).getErrorMessage()), "500");
                                        return;
                                    }
                                }
                                BaseCallback callback = holder.listener;
                                Preconditions.checkNotNull(callback);
                                callback.onFailure(String.valueOf(supportResponse.getResponseMessage()), "500");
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
                            String responseMessage = supportResponse.getResponseMessage();
                            Preconditions.checkNotNull(responseMessage);
                            // "1001" alone is routed to onError, with the code passed alongside
                            // the message.
                            callback.onError(responseMessage, String.valueOf(supportResponse.getResponseCode()));
                            return;
                        }
                        break;
                }
            }
            BaseCallback callback = holder.listener;
            Preconditions.checkNotNull(callback);
            // The fallback text is OkHttp's HTTP reason phrase from the raw response, not text
            // from the body.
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
                // A response body can be consumed once only, so its full text is read here a
                // single time.
                errorText = errorBody.string();
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
            String message = ErrorMessages.fromBody(errorText);
            // The code is the fixed "500" whatever HTTP status the reply carried.
            callback.onFailure(message, "500");
        }
    }

    @Override
    public void onFailure(Call<SupportResponse> call, Throwable t) {
        // Retrofit calls this when the call or its reply handling fails. The Throwable is checked
        // but not forwarded, so the listener gets the fixed text and "500".
        Preconditions.checkParameter(call, "call");
        Preconditions.checkParameter(t, "t");
        BaseCallback callback = holder.listener;
        Preconditions.checkNotNull(callback);
        callback.onFailure("Please Check You Internet Connection", "500");
    }
}
