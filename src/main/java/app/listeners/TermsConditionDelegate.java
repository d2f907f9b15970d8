package app.listeners;

/**
 * Told when the terms dialog's agree button is tapped.
 */
public interface TermsConditionDelegate {
    void onAgree();
}
