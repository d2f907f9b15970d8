package app.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import app.fragments.SessionFragment;

import com.welvemex.customer.activities.LoginActivity;

import java.io.IOException;

import o9.g_2$b_2$a;
import retrofit2.Response;

/**
 * One Runnable for four jobs. The constructor sets mode, and mode fixes how the three Object
 * fields are cast in run().
 */
public final class CallbackRunnable implements Runnable {
    public final int mode;

    public final Object dialog;
    public final Object owner;
    public final Object activity;

    @Override
    public final void run() {
        // Each case casts the fields to the types its constructor took, so a mode and its field
        // types must always be changed together.
        switch (this.mode) {
            case 0: {
                var dialog = (Dialog) this.dialog;
                var fragment = (SessionDialogFragment) owner;
                var hostActivity = (Activity) this.activity;
                int defaultFlag = SessionDialogFragment.DEFAULT_FLAG;
                // The dialog is dismissed before its activity finishes, so its window is not left
                // attached to a finished activity.
                dialog.dismiss();
                fragment.startActivity(new Intent(fragment.A(), LoginActivity.class));
                hostActivity.finish();
                break;
            }
            case 1: {
                var dialog = (Dialog) this.dialog;
                var fragment = (SessionFragment) owner;
                var hostActivity = (Activity) this.activity;
                int defaultFlag = SessionFragment.DEFAULT_FLAG;
                dialog.dismiss();
                fragment.startActivity(new Intent(fragment.A(), LoginActivity.class));
                hostActivity.finish();
                break;
            }
            case 2: {
                final var call = (g_2$b_2$a) dialog;
                var responseCallback = (o9.d_2) owner;
                final var error = (Throwable) activity;
                // Mode 2 hands the stored Throwable to the callback's b.
                responseCallback.b(call.this$0, error);
                break;
            }
            // Mode 3, and any unknown mode, treats the third field as a response.
            default: {
                final var call = (g_2$b_2$a) dialog;
                var responseCallback = (o9.d_2) owner;
                final var response = (z_2) activity;
                // When this check is true, the callback gets a failure carrying
                // IOException("Canceled") instead of the response.
                if (call.this$0.o.h()) {
                    responseCallback.b(call.this$0, new IOException("Canceled"));
                } else {
                    responseCallback.a(call.this$0, response);
                }
            }
            break;
        }
    }

    public CallbackRunnable(Dialog dialog, SessionDialogFragment fragment, Activity activity) {
        this.mode = 0;
        this.dialog = dialog;
        this.owner = fragment;
        this.activity = activity;
    }

    public CallbackRunnable(Dialog dialog, SessionFragment fragment, Activity activity) {
        this.mode = 1;
        this.dialog = dialog;
        this.owner = fragment;
        this.activity = activity;
    }

    public CallbackRunnable(g_2$b_2$a call, o9.d_2 responseCallback, Throwable error) {
        this.mode = 2;
        this.dialog = call;
        this.owner = responseCallback;
        this.activity = error;
    }

    public CallbackRunnable(g_2$b_2$a call, o9.d_2 responseCallback, z_2 response) {
        this.mode = 3;
        this.dialog = call;
        this.owner = responseCallback;
        this.activity = response;
    }
}
