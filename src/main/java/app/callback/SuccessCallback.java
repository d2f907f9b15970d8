/*
 * A single generic success result, with BaseCallback's error and failure hooks.
 */
package app.callback;

import com.welvemex.customer.networks.responses.SuccessResponse;

public interface SuccessCallback extends BaseCallback {

    void onSuccess(SuccessResponse successResponse);

}
