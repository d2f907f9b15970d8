/*
 * Holds a single public LoginCallback listener field and nothing else.
 */
package app.billing2;

import app.callback.LoginCallback;

public final class LoginViewModel extends BaseViewModel {

    public LoginCallback listener;

}
