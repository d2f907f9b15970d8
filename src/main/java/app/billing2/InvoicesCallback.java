/*
 * Delivers the Retrofit result of the invoice list request to the listener on InvoiceViewModel. A
 * 2xx reply with code "1" hands the whole list response to onInvoiceList. Codes "-1" and "1001"
 * pass the server message and code to onFailure and onError, "1000" reports an error message with
 * code "500", and "2001" sends a message and store URL to onNotice. A missing or other code
 * reports the HTTP reason phrase. Non-2xx replies with an error body and transport failures become
 * onFailure calls with code "500", and the listener must be set on the view model before any reply
 * arrives.
 */
package app.billing2;

import app.callback.InvoiceListCallback;
import com.welvemex.customer.networks.responses.InvoiceListResponse;
import app.errors.ErrorMessages;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import app.util.Preconditions;
import okhttp3.ResponseBody;
import java.io.IOException;

public final class InvoicesCallback implements Callback<InvoiceListResponse> {

    /**
     * Only the listener field of this view model is read, at the time each reply is handled.
     */
    public final InvoiceViewModel viewModel;

    public InvoicesCallback(InvoiceViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onResponse(Call<InvoiceListResponse> call, Response<InvoiceListResponse> response) {
        // Only HTTP status 200 to 299 enters here; the rest go to the error-body branch.
        if (ResponseChecks.isSuccessful(call, "call", response, "response")) {
            InvoiceListResponse data =
                    response.body();
            Preconditions.checkNotNull(data);

            // Exact string match; a null code or any value not listed falls through to the
            // unknown-code report after the switch.
            String responseCode = data.getResponseCode();
            if (responseCode != null) {
                switch (responseCode) {
                    case "1":
                        // This listener is also assigned to NetworkCallback below, so
                        // InvoiceListCallback must extend or implement it.
                        InvoiceListCallback invoiceListCallback = viewModel.listener;
                        Preconditions.checkNotNull(invoiceListCallback);


                        invoiceListCallback.onInvoiceList(data);
                        return;

                    case "-1": {
                        app.callback.NetworkCallback networkCallback = viewModel.listener;
                        Preconditions.checkNotNull(networkCallback);


                        String msg = data.getResponseMessage();

                        Preconditions.checkNotNull(msg);

                        // The code in this case is always "-1", and it is forwarded as is rather
                        // than replaced by "500".
                        String code = String.valueOf(data.getResponseCode());
                        networkCallback.onFailure(msg, code);
                        return;
                    }

                    case "1000":
                        // Anything thrown while reading the error list is swallowed. A null error
                        // list falls back to the response message.
                        try {

                            // Only the first error entry counts; an empty list uses the response
                            // message just like a null list.
                            if (data.getError() != null && data.getError().size() > 0) {

                                app.callback.NetworkCallback networkCallback = viewModel.listener;
                                Preconditions.checkNotNull(networkCallback);

                                String message = data.getError().get(0).getErrorMessage();

                                // A null message arrives as the text "null" because of
                                // String.valueOf.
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
                                // Both values come from the first entry; a missing URL reaches
                                // onNotice as "null".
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
                        // Only this code is reported through onError, with code "1001".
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




            // HTTP reason phrase of the raw OkHttp response; for example an unknown code on a "200
            // OK" reply reports "OK" with code "500".
            String msg = response.raw().message();

            Preconditions.checkNotNullExpressionValue(msg, "response.message()");

            networkCallback.onFailure(msg, "500");
        } else if (response.errorBody() != null) {
            app.callback.NetworkCallback networkCallback = viewModel.listener;
            Preconditions.checkNotNull(networkCallback);


            ResponseBody errorBody = response.errorBody();
            Preconditions.checkNotNull(errorBody);


            String errorText;
            // ResponseBody.string() declares IOException; it is passed on unchecked
            try {
                // string() buffers the whole body and closes it, so it can be read only once.
                errorText = errorBody.string();
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
            String msg = ErrorMessages.fromBody(errorText);
            networkCallback.onFailure(msg, "500");
        }
    }

    @Override
    public void onFailure(Call<InvoiceListResponse> call, Throwable t) {
        Preconditions.checkNotNullParameter(call, "call");
        Preconditions.checkNotNullParameter(t, "t");
        app.callback.NetworkCallback networkCallback = viewModel.listener;
        Preconditions.checkNotNull(networkCallback);



        // The cause in t is dropped; every failure shows this same text with code "500".
        networkCallback.onFailure("Please Check You Internet Connection", "500");
    }
}
