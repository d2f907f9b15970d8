/*
 * Delivers the terms response, with BaseCallback's error and failure hooks.
 */
package app.callback;

import com.welvemex.customer.networks.responses.TNCResponse;

public interface TncCallback extends BaseCallback {

    public void onTnc(TNCResponse response);

}
