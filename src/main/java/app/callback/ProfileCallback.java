/*
 * Delivers a profile response and a generic success response; onSuccess matches SuccessCallback's
 * signature exactly.
 */
package app.callback;

import com.welvemex.customer.networks.responses.ProfileResponse;
import com.welvemex.customer.networks.responses.SuccessResponse;

public interface ProfileCallback extends BaseCallback {

    void onProfile(ProfileResponse profileResponse);

    void onSuccess(SuccessResponse successResponse);

}
