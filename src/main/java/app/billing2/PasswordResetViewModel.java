package app.billing2;

import app.callback.SessionLoginCallback;

/**
 * The change-password screen's view model: PasswordResetCallback hands the reset-password reply
 * to the screen held here.
 */
public final class PasswordResetViewModel extends BaseViewModel {

    public SessionLoginCallback listener;
}
