package app.dialogs;

import android.content.DialogInterface;

/**
 * Shared button actions of the plain alert dialogs.
 */
public final class DialogActions {
    /**
     * Closes the dialog.
     */
    public static final DialogInterface.OnClickListener okListener = (dialog, which) -> dialog.dismiss();
}
