/*
 * Turns the Retrofit result of the active-plan list request into calls on the listener held by
 * ActivePlansViewModel. On a 2xx reply the body's response code picks the outcome. Code "1" hands
 * the whole body to onActivePlanList. Codes "-1", "1000", "2001" and "1001" become failure, notice
 * or error calls, and a missing or other code reports the HTTP reason phrase with code "500". A
 * non-2xx reply with an error body is reduced to a message by ErrorMessages.fromBody, and a
 * transport failure gets a fixed text. The listener is read only when a reply arrives, so it must
 * be set on the view model before any reply can come in.
 */
package app.billing2;

import app.callback.ActivePlanListCallback;
import com.welvemex.customer.networks.responses.ActivePlanListResponse;
import app.errors.ErrorMessages;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import app.util.Preconditions;
import okhttp3.ResponseBody;
import java.io.IOException;

public final class ActivePlansCallback implements Callback<ActivePlanListResponse> {

    /**
     * Only the view model's listener field is read, once per reply, so a listener swapped between
     * request and reply receives the result.
     */
    public final ActivePlansViewModel viewModel;

    public ActivePlansCallback(ActivePlansViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onResponse(Call<ActivePlanListResponse> call, Response<ActivePlanListResponse> response) {
        // True only for HTTP status 200 to 299; every other status goes to the error-body branch
        // at the end.
        if (ResponseChecks.isSuccessful(call, "call", response, "response")) {
            ActivePlanListResponse data =
                    response.body();
            Preconditions.checkNotNull(data);

            // Codes are matched as exact strings, so a code sent as "01" or " 1" falls to the
            // default and is handled as unknown.
            String responseCode = data.getResponseCode();
            if (responseCode != null) {
                switch (responseCode) {
                    case "1":
                        // The same listener field is also assigned to NetworkCallback in the other
                        // cases, so its type must extend or implement NetworkCallback.
                        ActivePlanListCallback activePlanListCallback = viewModel.listener;
                        Preconditions.checkNotNull(activePlanListCallback);


                        activePlanListCallback.onActivePlanList(data);
                        return;

                    case "-1": {
                        app.callback.NetworkCallback networkCallback = viewModel.listener;
                        Preconditions.checkNotNull(networkCallback);


                        String msg = data.getResponseMessage();

                        Preconditions.checkNotNull(msg);

                        // In this case the code is always "-1", so the listener gets the server
                        // message with code "-1" rather than "500".
                        String code = String.valueOf(data.getResponseCode());
                        networkCallback.onFailure(msg, code);
                        return;
                    }

                    case "1000":
                        // Exceptions while reading the error list are swallowed. A null list
                        // falls back to the response message.
                        try {

                            // Only the first error entry is read, and an empty list is handled the
                            // same as a null one.
                            if (data.getError() != null && data.getError().size() > 0) {

                                app.callback.NetworkCallback networkCallback = viewModel.listener;
                                Preconditions.checkNotNull(networkCallback);

                                String message = data.getError().get(0).getErrorMessage();

                                // String.valueOf turns a null error message into the text "null"
                                // instead of throwing.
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
                                // reaches onNotice as the text "null".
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
                        // Unlike "-1", this code goes to onError, passed on as "1001".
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


            // raw() is the underlying OkHttp response and message() its HTTP reason phrase, so an
            // unknown code on a "200 OK" reply reports "OK" with code "500".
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
                // string() reads the whole body into memory and closes it, so the error body can
                // be read only this once.
                errorText = body.string();
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
            String msg = ErrorMessages.fromBody(errorText);

            networkCallback.onFailure(msg, "500");
        }
    }

    @Override
    public void onFailure(Call<ActivePlanListResponse> call, Throwable t) {
        Preconditions.checkNotNullParameter(call, "call");
        Preconditions.checkNotNullParameter(t, "t");
        app.callback.NetworkCallback networkCallback = viewModel.listener;
        Preconditions.checkNotNull(networkCallback);




        // The Throwable is only null-checked; every transport or conversion failure reaches the
        // listener as this same text with code "500".
        networkCallback.onFailure("Please Check You Internet Connection", "500");
    }
}
