/*
 * Delivers a complaint list response alongside BaseCallback's error and failure hooks.
 */
package app.callback;

import com.welvemex.customer.networks.responses.ComplainListResponse;

public interface ComplainListCallback extends BaseCallback {

    void onComplainList(ComplainListResponse complainListResponse);

}
