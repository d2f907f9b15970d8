package app.listeners;

/**
 * Told when the user presses ok in ConfirmationDialogFragment; cancel only closes the dialog.
 */
public interface ConfirmationHandler {
    void onConfirmed();
}
