package app.listeners;

/**
 * Told when the logout dialog's ok is tapped.
 */
public interface LogoutHandler {
    void onLogoutConfirmed();
}
