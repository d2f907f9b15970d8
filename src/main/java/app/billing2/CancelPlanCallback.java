/*
 * Turns the result of a Retrofit call that returns a SuccessResponse into at most one call on the
 * presenter held by a SuccessHolder. Retrofit invokes either onResponse or onFailure. onResponse
 * first checks the response with ResponseChecks.isSuccessful. It then routes the body's response
 * code: "1" goes to onSuccess, "-1" and "1000" go to onFailure, "1001" goes to onError, and
 * anything else goes to onFailure with the raw HTTP message. The presenter is read from the holder
 * only when a callback runs, so it has to be assigned before the call completes.
 */
package app.billing2;

import com.welvemex.customer.networks.responses.BaseError;
import com.welvemex.customer.networks.responses.SuccessResponse;
import java.io.IOException;
import java.util.List;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import app.errors.ErrorMessages;

public final class CancelPlanCallback implements Callback<SuccessResponse> {
    /**
     * Shared view-model; its presenter field is read afresh each time this callback reports a
     * result.
     */
    public final SuccessHolder holder;

    public CancelPlanCallback(SuccessHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onResponse(Call<SuccessResponse> call, Response<SuccessResponse> response) {
        // A failed check notifies the presenter only when the error body is non-null.
        if (!ResponseChecks.isSuccessful(call, "call", response, "response")) {
            if (response.errorBody() != null) {
                // ResponseBody.string() declares IOException; it is passed on unchecked
                try {
                    // The presenter gets whatever ErrorMessages.fromBody extracts from the raw
                    // error text, always paired with the fixed code "500" whatever the real HTTP
                    // status was.
                    holder.presenter.onFailure(ErrorMessages.fromBody(response.errorBody().string()), "500");
                } catch (IOException e) {
                    throw new RuntimeException(e);
                }
                return;
            }
            return;
        }

        SuccessResponse body = response.body();
        // A null response code matches no branch, so control reaches the generic onFailure at the
        // end.
        String responseCode = body.getResponseCode();
        if (responseCode != null) {
            // Hash codes of "1" (49), "-1" (1444), "1000" (1507423) and "1001" (1507424)
            int hashCode = responseCode.hashCode();
            // Each hash match is confirmed with equals, because another code with the same hash
            // must not be taken for a known one. For example, "1" hashes to 49 and equals "1", so
            // onSuccess runs.
            if (hashCode != 49) {
                if (hashCode != 1444) {
                    switch (hashCode) {
                        case 1507423:
                            if (responseCode.equals("1000")) {
                                // Any exception here returns without
                                // a presenter call.
                                try {
                                    List<BaseError> list = body.getError();
                                    // A null or empty error list falls back to the body's
                                    // top-level response message.
                                    if (list != null && list.size() > 0) {
                                        // Only the first error's message is reported, and
                                        // getError() is read a second time here.
                                        holder.presenter.onFailure(String.valueOf(body.getError().get(0).getErrorMessage()), "500");
                                        return;
                                    } else {
                                        holder.presenter.onFailure(String.valueOf(body.getResponseMessage()), "500");
                                        return;
                                    }
                                } catch (Exception unused) {
                                    return;
                                }
                            }
                            // A hash match whose equals check fails leaves the switch and ends at
                            // the generic failure below.
                            break;
                        case 1507424:
                            if (responseCode.equals("1001")) {
                                // Code "1001" is the only case routed to onError, and it passes
                                // the server's code on as "1001".
                                holder.presenter.onError(body.getResponseMessage(), String.valueOf(body.getResponseCode()));
                                return;
                            }
                            break;
                    }
                } else if (responseCode.equals("-1")) {
                    // Code "-1" forwards the server's message and its own code "-1" rather than
                    // "500".
                    holder.presenter.onFailure(body.getResponseMessage(), String.valueOf(body.getResponseCode()));
                    return;
                }
            } else if (responseCode.equals("1")) {
                // Only code "1" counts as success, and the whole body is handed to the presenter.
                holder.presenter.onSuccess(body);
                return;
            }
        }
        // Reached for a null code, an unknown code such as "2", or a hash match that fails equals.
        // The message is the raw OkHttp response's status message.
        holder.presenter.onFailure(response.raw().message(), "500");
    }

    @Override
    public void onFailure(Call<SuccessResponse> call, Throwable t) {
        // Retrofit calls this when no usable response arrived. The Throwable is not inspected, and
        // a fixed connectivity message is shown with code "500".
        holder.presenter.onFailure("Please Check You Internet Connection", "500");
    }
}
