/*
 * Maps the Retrofit result of an invoice payment request to the listener held by
 * InvoiceDetailViewModel. On a 2xx reply the body's response code chooses the call. Code "1"
 * passes the whole payment response to the listener's payment handler. Codes "-1" and "1001" pass
 * the server message and code to onFailure and onError, "1000" reports an error message with code
 * "500", "2001" sends a message and store URL to onNotice, and a missing or other code reports the
 * HTTP reason phrase. A non-2xx reply with an error body and any transport failure are reported
 * through onFailure with code "500".
 */
package app.billing2;

import app.callback.InvoicePaymentCallback;
import com.welvemex.customer.networks.responses.KBZPaymentResponse;
import app.errors.ErrorMessages;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import app.util.Preconditions;
import okhttp3.ResponseBody;
import java.io.IOException;

public final class InvoiceKbzPaymentCallback implements Callback<KBZPaymentResponse> {

    /**
     * The view model's listener is assigned below to both InvoicePaymentCallback and
     * NetworkCallback, so its type must fit both; it is read only when a reply arrives.
     */
    public final InvoiceDetailViewModel viewModel;

    public InvoiceKbzPaymentCallback(InvoiceDetailViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onResponse(Call<KBZPaymentResponse> call, Response<KBZPaymentResponse> response) {
        // True only for HTTP 200 to 299; any other status goes to the error-body branch.
        if (ResponseChecks.isSuccessful(call, "call", response, "response")) {
            KBZPaymentResponse data =
                    response.body();
            Preconditions.checkNotNull(data);
            // Codes are compared as exact strings; a null code skips the switch and reaches the
            // unknown-code report.
            String responseCode = data.getResponseCode();
            if (responseCode != null) {
                switch (responseCode) {
                    case "1":
                        InvoicePaymentCallback invoicePaymentCallback = viewModel.listener;
                        Preconditions.checkNotNull(invoicePaymentCallback);


                        invoicePaymentCallback.onKbzPayment(data);
                        return;

                    case "-1": {
                        app.callback.NetworkCallback networkCallback = viewModel.listener;
                        Preconditions.checkNotNull(networkCallback);


                        String msg = data.getResponseMessage();

                        Preconditions.checkNotNull(msg);

                        // In this case the code is always "-1", which is forwarded unchanged
                        // instead of "500".
                        String code = String.valueOf(data.getResponseCode());
                        networkCallback.onFailure(msg, code);

                        return;
                    }

                    case "1000":
                        // Anything thrown while reading the error list is swallowed. A null error
                        // list falls back to the response message.
                        try {
                            // Only the first error entry is read; an empty list takes the same
                            // fallback as a null one.
                            if (data.getError() != null && data.getError().size() > 0) {
                                app.callback.NetworkCallback networkCallback = viewModel.listener;
                                Preconditions.checkNotNull(networkCallback);

                                String message = data.getError().get(0).getErrorMessage();

                                // String.valueOf gives the text "null" for a null message, so the
                                // listener always gets a non-null string.
                                networkCallback.onFailure(String.valueOf(message), "500");
                            } else {
                                app.callback.NetworkCallback networkCallback = viewModel.listener;
                                Preconditions.checkNotNull(networkCallback);

                                String message = data.getResponseMessage();

                                networkCallback.onFailure(String.valueOf(message), "500");
                            }
                        } catch (Exception e) {
                            // ignored
                        }
                        return;
                    case "2001":

                        try {
                            // Without an error entry there is no store URL, so the response
                            // message goes out as a failure.
                            if (data.getError() != null && data.getError().size() > 0) {
                                app.callback.NetworkCallback networkCallback = viewModel.listener;
                                Preconditions.checkNotNull(networkCallback);

                                String message = data.getError().get(0).getErrorMessage();
                                // Message and store URL come from the same first entry; a null URL
                                // is passed on as "null".
                                String url = data.getError().get(0).getStoreUrl();
                                networkCallback.onNotice(String.valueOf(message), String.valueOf(url));
                            } else {
                                app.callback.NetworkCallback networkCallback = viewModel.listener;
                                Preconditions.checkNotNull(networkCallback);
                                networkCallback.onFailure(String.valueOf(data.getResponseMessage()), "500");
                            }
                        } catch (Exception e) {
                            // ignored
                        }

                        return;

                    case "1001": {
                        app.callback.NetworkCallback networkCallback = viewModel.listener;
                        Preconditions.checkNotNull(networkCallback);


                        String msg = data.getResponseMessage();

                        Preconditions.checkNotNull(msg);

                        String code = String.valueOf(data.getResponseCode());

                        // Reported through onError rather than onFailure, with code "1001".
                        networkCallback.onError(msg, code);
                        return;
                    }

                    default:
                        break;
                }
            }

            // Missing or unknown response code
            app.callback.NetworkCallback networkCallback = viewModel.listener;
            Preconditions.checkNotNull(networkCallback);


            // Reason phrase of the raw OkHttp response, so an unknown code on a "200 OK" reply
            // reports "OK" with code "500".
            String msg = response.raw().message();

            Preconditions.checkNotNullExpressionValue(msg, "response.message()");

            networkCallback.onFailure(msg, "500");

        } else if (response.errorBody() != null) {
            app.callback.NetworkCallback networkCallback = viewModel.listener;
            Preconditions.checkNotNull(networkCallback);


            ResponseBody body = response.errorBody();
            Preconditions.checkNotNull(body);


            String errorText;
            // ResponseBody.string() declares IOException; it is passed on unchecked
            try {
                // string() reads the whole body and closes it, so this is the only read of the
                // error body.
                errorText = body.string();
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
            String msg = ErrorMessages.fromBody(errorText);

            networkCallback.onFailure(msg, "500");
        }
    }

    @Override
    public void onFailure(Call<KBZPaymentResponse> call, Throwable t) {
        Preconditions.checkNotNullParameter(call, "call");
        Preconditions.checkNotNullParameter(t, "t");
        app.callback.NetworkCallback networkCallback = viewModel.listener;
        Preconditions.checkNotNull(networkCallback);




        // Only the two parameters are null-checked; whatever t holds, the listener gets this fixed
        // text and code "500".
        networkCallback.onFailure("Please Check You Internet Connection", "500");
    }
}
