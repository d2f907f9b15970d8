/*
 * Routes the Retrofit result of a request answered with a SuccessResponse to the listener on
 * ActivePlansViewModel, the same listener that receives the active-plan list. A 2xx reply with
 * code "1" passes the body to onSuccess. Codes "-1" and "1001" pass the server message and code to
 * onFailure and onError, and "1000" reports the first error message or the response message with
 * code "500". There is no "2001" case here, so that code takes the unknown-code path and reports
 * the HTTP reason phrase. Non-2xx error bodies and transport failures are reported as failures
 * with code "500".
 */
package app.billing2;

import app.callback.ActivePlanListCallback;
import com.welvemex.customer.networks.responses.SuccessResponse;
import app.errors.ErrorMessages;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import app.util.Preconditions;
import okhttp3.ResponseBody;
import java.io.IOException;

public final class ChangePlanCallback implements Callback<SuccessResponse> {

    /**
     * The view model is shared with ActivePlansCallback; only its listener is read here.
     */
    public final ActivePlansViewModel viewModel;

    public ChangePlanCallback(ActivePlansViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onResponse(Call<SuccessResponse> call, Response<SuccessResponse> response) {
        // Only HTTP 200 to 299 enters this branch; other statuses are handled from the error body
        // below.
        if (ResponseChecks.isSuccessful(call, "call", response, "response")) {
            SuccessResponse data =
                    response.body();
            Preconditions.checkNotNull(data);

            // Matched by exact string, so a null code skips the switch and ends in the
            // unknown-code report.
            String responseCode = data.getResponseCode();

            if (responseCode != null) {
                switch (responseCode) {
                    case "1":
                        ActivePlanListCallback activePlanListCallback = viewModel.listener;
                        Preconditions.checkNotNull(activePlanListCallback);


                        // onSuccess is the listener's handler for this reply, separate from
                        // onActivePlanList used for the plan list.
                        activePlanListCallback.onSuccess(data);
                        return;

                    case "-1": {
                        app.callback.NetworkCallback networkCallback = viewModel.listener;
                        Preconditions.checkNotNull(networkCallback);


                        String msg = data.getResponseMessage();

                        Preconditions.checkNotNull(msg);

                        // The code here is always "-1", so it is forwarded as "-1", not "500".
                        String code = String.valueOf(data.getResponseCode());

                        networkCallback.onFailure(msg, code);
                        return;
                    }

                    case "1000":
                        // Exceptions from the error list are swallowed. A null list falls back
                        // to the response message.
                        try {

                            // Only the first error entry is used; an empty list falls back to the
                            // response message like a null one.
                            if (data.getError() != null && data.getError().size() > 0) {

                                app.callback.NetworkCallback networkCallback = viewModel.listener;
                                Preconditions.checkNotNull(networkCallback);

                                String message = data.getError().get(0).getErrorMessage();

                                // A null message becomes the text "null" through String.valueOf
                                // rather than failing.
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


                    case "1001": {
                        app.callback.NetworkCallback networkCallback = viewModel.listener;
                        Preconditions.checkNotNull(networkCallback);


                        String msg = data.getResponseMessage();

                        Preconditions.checkNotNull(msg);

                        String code = String.valueOf(data.getResponseCode());
                        // This code alone is sent to onError, with code "1001".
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


            // The HTTP reason phrase of the raw OkHttp response; for example an unknown code on
            // "200 OK" reports "OK" with code "500".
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
                // string() buffers and closes the body, so it cannot be read again afterwards.
                errorText = body.string();
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
            String msg = ErrorMessages.fromBody(errorText);

            networkCallback.onFailure(msg, "500");
        }
    }

    @Override
    public void onFailure(Call<SuccessResponse> call, Throwable t) {
        Preconditions.checkNotNullParameter(call, "call");
        Preconditions.checkNotNullParameter(t, "t");
        app.callback.NetworkCallback networkCallback = viewModel.listener;
        Preconditions.checkNotNull(networkCallback);

        // The cause in t is not forwarded; every failure shows this one text with code "500".
        networkCallback.onFailure("Please Check You Internet Connection", "500");
    }
}
