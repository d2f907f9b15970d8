package app.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import app.fragments.SessionFragment;

import com.welvemex.customer.activities.LoginActivity;

import java.io.IOException;

import retrofit2.Call;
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
                var hostActivity = (Activity) this.activity;
                // The dialog is dismissed before its activity finishes, so its window is not left
                // attached to a finished activity.
                dialog.dismiss();
                // The dead session's user is dropped, or the login screen would go straight back home.
                hostActivity.getSharedPreferences("AGB_BILLING@aPP", Activity.MODE_PRIVATE).edit().remove("user").apply();
                // Started from the host activity: the fragment may already be gone (or never attached).
                hostActivity.startActivity(new Intent(hostActivity, LoginActivity.class));
                hostActivity.finish();
                break;
            }
            case 1: {
                var dialog = (Dialog) this.dialog;
                var hostActivity = (Activity) this.activity;
                dialog.dismiss();
                // The dead session's user is dropped, or the login screen would go straight back home.
                hostActivity.getSharedPreferences("AGB_BILLING@aPP", Activity.MODE_PRIVATE).edit().remove("user").apply();
                // Started from the host activity: the fragment may already be gone (or never attached).
                hostActivity.startActivity(new Intent(hostActivity, LoginActivity.class));
                hostActivity.finish();
                break;
            }
            case 2: {
                final var call = (Call) dialog;
                var responseCallback = (retrofit2.Callback) owner;
                final var error = (Throwable) activity;
                // Mode 2 hands the stored Throwable to the callback's onFailure.
                responseCallback.onFailure(call, error);
                break;
            }
            // Mode 3, and any unknown mode, treats the third field as a response.
            default: {
                final var call = (Call) dialog;
                var responseCallback = (retrofit2.Callback) owner;
                final var response = (Response) activity;
                // When this check is true, the callback gets a failure carrying
                // IOException("Canceled") instead of the response.
                if (call.isCanceled()) {
                    responseCallback.onFailure(call, new IOException("Canceled"));
                } else {
                    responseCallback.onResponse(call, response);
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

    public CallbackRunnable(Call call, retrofit2.Callback responseCallback, Throwable error) {
        this.mode = 2;
        this.dialog = call;
        this.owner = responseCallback;
        this.activity = error;
    }

    public CallbackRunnable(Call call, retrofit2.Callback responseCallback, Response response) {
        this.mode = 3;
        this.dialog = call;
        this.owner = responseCallback;
        this.activity = response;
    }
}
