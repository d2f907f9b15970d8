package app.fragments;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.welvemex.customer.R;

import app.dialogs.CallbackRunnable;

/**
 * Base of the list fragments: the same loading and invalid-session dialogs as
 * SessionDialogFragment, for a plain Fragment.
 */
public class SessionFragment extends Fragment {

    public static final int DEFAULT_FLAG = 0;

    public AlertDialog loadingDialog;

    /**
     * Only builds the non-cancelable loading dialog and stores it in loadingDialog.
     */
    public final void showLoadingDialog(final android.content.Context context) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.MyAlertDialogStyle);
        builder.setCancelable(false);
        builder.setView(R.layout.layout_loading_dialog);
        this.loadingDialog = builder.create();
    }

    /**
     * Shows the message; after 1000 ms the runnable (mode 1) dismisses the dialog, opens
     * LoginActivity and finishes the activity.
     */
    public final void showInvalidSessionDialog(final android.app.Activity activity, String message) {
        final Dialog dialog = new Dialog(activity);
        dialog.setContentView(R.layout.dialog_invalid_session);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().setBackgroundDrawable(
                    new ColorDrawable(ContextCompat.getColor(activity.getApplicationContext(), android.R.color.transparent)));
        }
        ((TextView) dialog.findViewById(R.id.tvMessage)).setText(message);
        dialog.setCancelable(false);
        dialog.show();
        new Handler().postDelayed(new CallbackRunnable(dialog, this, activity), 1000);
    }
}
