/*
 * Reports the login request's outcome to the LoginCallback in viewModel.listener, reading that
 * field only when Retrofit calls back, so it must be assigned before the request completes. A
 * successful status is routed by the body's response code. A failed status with an error body is
 * reported through ErrorMessages.fromBody, and one without an error body reaches no listener. Each
 * path calls the listener at most once.
 */
package app.billing2;

import app.callback.LoginCallback;
import com.welvemex.customer.networks.responses.BaseError;
import com.welvemex.customer.networks.responses.LoginResponse;
import app.util.Preconditions;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import app.errors.ErrorMessages;

import java.io.IOException;
import java.util.List;

/**
 * Retrofit callback of the login request: routes the LoginResponse by its responseCode to the
 * LoginCallback that the view model holds.
 */
public final class LoginResultObserver implements Callback<LoginResponse> {
    public final LoginViewModel viewModel;

    public LoginResultObserver(LoginViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {
        if (ResponseChecks.isSuccessful(call, "call", response, "response")) {
            LoginResponse apiResponse = response.body();
            Preconditions.checkNotNull(apiResponse);
            // The listener is checked once, before the switch, so a null listener throws for every
            // code, including those that would reach default.
            LoginCallback listener = this.viewModel.listener;
            Preconditions.checkNotNull(listener);
            // String.valueOf turns a null code into the text "null", which matches no case and so
            // lands in default.
            switch (String.valueOf(apiResponse.getResponseCode())) {
                case "1":
                    listener.onLogin(apiResponse);
                    return;
                case "-1":
                    // The "-1" and "1001" cases pass the server's own code along instead of "500".
                    listener.onFailure(String.valueOf(apiResponse.getResponseMessage()), String.valueOf(apiResponse.getResponseCode()));
                    return;
                // The first error entry supplies the message; an empty list falls back to
                // responseMessage.
                case "1000":
                    List<BaseError> errors = apiResponse.getError();
                    if (errors != null && errors.size() > 0) {
                        // A null errorMessage is sent as the text "null".
                        listener.onFailure(String.valueOf(errors.get(0).getErrorMessage()), "500");
                    } else {
                        listener.onFailure(String.valueOf(apiResponse.getResponseMessage()), "500");
                    }
                    return;
                case "1001":
                    listener.onError(String.valueOf(apiResponse.getResponseMessage()), String.valueOf(apiResponse.getResponseCode()));
                    return;
                default:
                    // This is the HTTP reason phrase, e.g. "OK" from a "200 OK" status line.
                    listener.onFailure(response.raw().message(), "500");
                    return;
            }
        } else if (response.errorBody() != null) {
            LoginCallback listener = this.viewModel.listener;
            Preconditions.checkNotNull(listener);
            ResponseBody errorBody = response.errorBody();
            String errorText;
            try {
                // ResponseBody.string() declares IOException, so it is wrapped and rethrown
                // unchecked.
                errorText = errorBody.string();
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
            listener.onFailure(ErrorMessages.fromBody(errorText), "500");
        }
    }

    /**
     * Every transport failure gives the same fixed text and "500".
     */
    @Override
    public void onFailure(Call<LoginResponse> call, Throwable t) {
        LoginCallback listener = this.viewModel.listener;
        Preconditions.checkNotNull(listener);
        listener.onFailure("Please Check You Internet Connection", "500");
    }
}
