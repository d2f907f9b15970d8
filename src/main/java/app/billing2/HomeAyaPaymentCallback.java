/*
 * Delivers the outcome of a request whose success body is an AYAPaymentResponse to the view in the
 * shared PaymentScope. A successful reply is routed on its response code. "1" hands the whole body
 * to onAyaPayment. "-1" and "1000" become failures, and "1001" becomes an error. Any other code,
 * or a null code, becomes a failure carrying the HTTP reason phrase. An unsuccessful reply with an
 * error body becomes a failure whose text ErrorMessages.fromBody produces; one without an error
 * body triggers no call. Transport failures report the same fixed text every time.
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
import com.welvemex.customer.networks.responses.AYAPaymentResponse;
import com.welvemex.customer.networks.responses.BaseError;

import java.util.List;

public final class HomeAyaPaymentCallback implements Callback<AYAPaymentResponse> {
    /**
     * The view is looked up through this scope only when a reply lands. It must be set by then,
     * because every path checks it with Preconditions.checkNotNull before calling it.
     */
    public final PaymentScope holder;

    public HomeAyaPaymentCallback(PaymentScope scope) {
        this.holder = scope;
    }

    @Override
    public void onResponse(Call<AYAPaymentResponse> call, Response<AYAPaymentResponse> response) {
        if (ResponseChecks.isSuccessful(call, "call", response, "response")) {
            AYAPaymentResponse ayaResponse = response.body();
            Preconditions.checkNotNull(ayaResponse);
            String responseCode = ayaResponse.getResponseCode();
            if (responseCode != null) {
                // Unmatched response codes fall through to a generic failure below
                switch (responseCode.hashCode()) {
                    case 1444:
                        if (responseCode.equals("-1")) {
                            NetworkCallback callback = holder.view;
                            Preconditions.checkNotNull(callback);
                            String responseMessage = ayaResponse.getResponseMessage();
                            Preconditions.checkNotNull(responseMessage);
                            // The code is non-null on this path, so "-1" is what goes out as the
                            // code.
                            callback.onFailure(responseMessage, String.valueOf(ayaResponse.getResponseCode()));
                            return;
                        }
                        break;
                    case 49:
                        if (responseCode.equals("1")) {
                            PaymentCallback paymentCallback = holder.view;
                            Preconditions.checkNotNull(paymentCallback);
                            // Only a success passes the whole response object to the view; every
                            // other path passes text alone.
                            paymentCallback.onAyaPayment(ayaResponse);
                            return;
                        }
                        break;
                    case 1507423:
                        if (responseCode.equals("1000")) {
                            try {
                                // A null error list falls back to the response message too.
                                List<BaseError> errors = ayaResponse.getError();
                                // Here the first error entry supplies the code as well: its field
                                // code, as text, replaces "500". For example, an entry with
                                // message "m" and field code "f" gives onFailure("m", "f").
                                // Entries after the first are ignored.
                                if (errors != null && errors.size() > 0) {
                                    NetworkCallback callback = holder.view;
                                    Preconditions.checkNotNull(callback);
                                    List<BaseError> messageErrors = ayaResponse.getError();
                                    Preconditions.checkNotNull(messageErrors);
                                    String errorMessage = String.valueOf(messageErrors.get(0).getErrorMessage());
                                    List<BaseError> codeErrors = ayaResponse.getError();
                                    Preconditions.checkNotNull(codeErrors);
                                    callback.onFailure(errorMessage, String.valueOf(codeErrors.get(0).getFieldCode()));
                                    return;
                                }
                                NetworkCallback callback = holder.view;
                                Preconditions.checkNotNull(callback);
                                // With no error entry there is no field code, so "500" goes with
                                // the response message.
                                String responseMessage = String.valueOf(ayaResponse.getResponseMessage());
                                callback.onFailure(responseMessage, "500");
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
                            String responseMessage = ayaResponse.getResponseMessage();
                            Preconditions.checkNotNull(responseMessage);
                            // Code "1001" alone goes to onError, and it is sent with the message.
                            callback.onError(responseMessage, String.valueOf(ayaResponse.getResponseCode()));
                            return;
                        }
                        break;
                }
            }
            NetworkCallback callback = holder.view;
            Preconditions.checkNotNull(callback);
            // The fallback message is OkHttp's HTTP reason phrase from the raw response, not text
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
                // ResponseBody.string() reads the body once in full; a second read of the same
                // body is not possible, so the text is taken here only.
                errorText = errorBody.string();
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
            String message = ErrorMessages.fromBody(errorText);
            // Error-body failures always carry "500", whatever the actual HTTP status was.
            callback.onFailure(message, "500");
        }
    }

    @Override
    public void onFailure(Call<AYAPaymentResponse> call, Throwable t) {
        // Retrofit calls this when the request or its reply handling fails. The Throwable is
        // checked but not forwarded; the view always gets the same text and "500".
        Preconditions.checkParameter(call, "call");
        Preconditions.checkParameter(t, "t");
        NetworkCallback callback = holder.view;
        Preconditions.checkNotNull(callback);
        callback.onFailure("Please Check You Internet Connection", "500");
    }
}
