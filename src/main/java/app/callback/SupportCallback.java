/*
 * Delivers the support response, with BaseCallback's error and failure hooks.
 */
package app.callback;

import com.welvemex.customer.networks.responses.SupportResponse;

public interface SupportCallback extends BaseCallback {

    public void onSupport(SupportResponse supportResponse);

}
