package app.dialogs;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import androidx.appcompat.app.AlertDialog;

import com.welvemex.customer.R;

/**
 * Shared button actions of the plain alert dialogs.
 */
public final class DialogActions {
    /**
     * Closes the dialog.
     */
    public static final DialogInterface.OnClickListener okListener = (dialog, which) -> dialog.dismiss();

    /**
     * The "2001" update notice: the server's message, and the store link opens on update.
     */
    public static void showUpdateNotice(Activity activity, String message, String storeUrl) {
        new AlertDialog.Builder(activity, R.style.MyAlertDialogStyle)
                .setTitle(R.string.lbl_update_title)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(R.string.str_update, (dialog, which) -> activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(storeUrl))))
                .show();
    }
}
