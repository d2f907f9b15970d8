/*
 * Delivers the login response with BaseCallback's hooks; SessionLoginCallback declares the
 * identical onLogin signature.
 */
package app.callback;

import com.welvemex.customer.networks.responses.LoginResponse;

public interface LoginCallback extends BaseCallback {

    public void onLogin(LoginResponse loginResponse);

}
