package app.errors;

import com.google.gson.Gson;
import com.welvemex.customer.networks.responses.BaseResponse;

/**
 * Turns the text of an error body into the message shown to the user.
 */
public final class ErrorMessages {

    private ErrorMessages() {
    }

    /**
     * The server's responseMessage when the body is its JSON reply, else the body's text as it is.
     */
    public static String fromBody(String body) {
        try {
            BaseResponse response = new Gson().fromJson(body, BaseResponse.class);
            if (response != null && response.getResponseMessage() != null) {
                return response.getResponseMessage();
            }
        } catch (RuntimeException e) {
            // Not JSON: the text itself is the message.
        }
        return body;
    }
}
