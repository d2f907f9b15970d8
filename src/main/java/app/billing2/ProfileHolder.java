package app.billing2;

import app.callback.ProfileCallback;

/**
 * Listener slot for ProfileHandler and UpdateProfileCallback; must be non-null before a response
 * arrives.
 */
public final class ProfileHolder extends BaseViewModel {
    public ProfileCallback target;
}
