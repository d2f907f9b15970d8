/*
 * Handles clicks on the logout dialog's texts using an action code fixed at construction. Code 0
 * only closes the dialog, and any other value takes the ok path.
 */
package app.dialogs;

import android.view.View;

import app.util.Preconditions;

public final class LogoutClickListener implements View.OnClickListener {

    public final int action;
    public final LogoutDialogFragment dialog;

    public LogoutClickListener(
            LogoutDialogFragment logoutDialogFragment, int action) {
        this.action = action;
        this.dialog = logoutDialogFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                // cancel: only close the dialog
                Preconditions.checkParameterNotNull(this.dialog, "this$0");
                this.dialog.dismiss();
                break;
            default:
                // ok: notify the handler, then close the dialog
                Preconditions.checkParameterNotNull(this.dialog, "this$0");
                // The handler runs before dismiss, so onLogoutConfirmed is called while the dialog
                // is still showing.
                this.dialog.handler.onLogoutConfirmed();
                this.dialog.dismiss();
                break;
        }
    }
}
