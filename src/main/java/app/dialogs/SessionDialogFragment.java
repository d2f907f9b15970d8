/*
 * A dialog fragment with two helpers for showing dialogs on an activity. showLoadingDialog builds
 * an alert dialog from the loading layout that cannot be cancelled and keeps it in loadingDialog.
 * showInvalidSessionDialog shows a message dialog that cannot be cancelled. One second later it
 * runs a CallbackRunnable, which dismisses that dialog, removes the stored user from preferences,
 * starts LoginActivity and finishes the activity.
 */
package app.dialogs;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;

import com.welvemex.customer.R;

public class SessionDialogFragment extends DialogFragment {

     public static final int DEFAULT_FLAG = 0;

    public AlertDialog loadingDialog;

    public final void showLoadingDialog(final android.content.Context context) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.MyAlertDialogStyle);
        // non-cancelable dialog with the loading layout as its content
        builder.setCancelable(false);
        builder.setView(R.layout.layout_loading_dialog);
        final AlertDialog dialog = builder.create();
        this.loadingDialog = dialog;
    }

    public final void showInvalidSessionDialog(final android.app.Activity activity, String message) {

        final Dialog dialog = new Dialog(activity);
        dialog.setContentView(R.layout.dialog_invalid_session);

        // The window is null-checked before the dialog is sized to its content and given a
        // transparent background.
        if (dialog.getWindow() != null) {
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().setBackgroundDrawable(
                    new ColorDrawable(ContextCompat.getColor(activity.getApplicationContext(), android.R.color.transparent)));
        }
        // The layout must contain tvMessage, or the setText call below fails with a
        // NullPointerException.
        var tv_message = (TextView) dialog.findViewById(R.id.tvMessage);
        tv_message.setText(message);
        // The dialog cannot be cancelled, so the user cannot close it and stay on the screen
        // before the delayed move to the login screen.
        dialog.setCancelable(false);
        dialog.show();

        (new Handler()).postDelayed(new CallbackRunnable(dialog, this, activity), 1000);

    }

    @Override
    public void onStart() {
        super.onStart();
    }
}
