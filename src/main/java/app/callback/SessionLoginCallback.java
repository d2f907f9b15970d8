/*
 * Same onLogin signature as LoginCallback, declared as a separate type.
 */
package app.callback;

import com.welvemex.customer.networks.responses.LoginResponse;

public interface SessionLoginCallback extends BaseCallback {
    void onLogin(LoginResponse response);
}
