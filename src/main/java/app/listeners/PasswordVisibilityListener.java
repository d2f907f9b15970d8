/*
 * Toggles whether each of the two password fields on the confirm-password screen shows its text.
 * Action 0 controls passwordInput with visibilityIcon; any other action controls emailInput with
 * passwordIcon. The hidden state is kept in the activity's passwordHidden and
 * confirmPasswordHidden flags. Each click reads the flag, flips it, swaps the field's
 * transformation method and sets the matching icon.
 */
package app.listeners;

import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;

import app.binding.LoginBinding;
import com.welvemex.customer.R;
import com.welvemex.customer.activities.ConfirmPasswordActivity;
import kotlin.jvm.internal.Intrinsics;

public final class PasswordVisibilityListener implements View.OnClickListener {
    public final int action;
    public final ConfirmPasswordActivity activity;
    /**
     * Binding of the same screen, passed in so the listener can reach the inputs and icons
     * directly.
     */
    public final LoginBinding binding;

    public PasswordVisibilityListener(ConfirmPasswordActivity activity, LoginBinding binding, int action) {
        this.action = action;
        this.activity = activity;
        this.binding = binding;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(binding, "$this_apply");
                if (activity.passwordHidden) {
                    activity.passwordHidden = false;
                    // A null transformation method shows plain text, and the open-eye icon marks
                    // the visible state.
                    binding.passwordInput.setTransformationMethod(null);
                    binding.visibilityIcon.setImageResource(R.drawable.ic_baseline_visibility_24);
                } else {
                    activity.passwordHidden = true;
                    // Masks the text again, and the crossed-out icon marks the hidden state.
                    binding.passwordInput.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    binding.visibilityIcon.setImageResource(R.drawable.ic_baseline_visibility_off_24);
                }
                EditText passwordInput = binding.passwordInput;
                // Puts the cursor after the last character, so typing continues at the end after
                // the swap.
                passwordInput.setSelection(passwordInput.length());
                return;
            default:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(binding, "$this_apply");
                // Same toggle for the confirmation field, tracked by its own flag so the two
                // fields switch independently.
                if (activity.confirmPasswordHidden) {
                    activity.confirmPasswordHidden = false;
                    binding.emailInput.setTransformationMethod(null);
                    binding.passwordIcon.setImageResource(R.drawable.ic_baseline_visibility_24);
                } else {
                    activity.confirmPasswordHidden = true;
                    binding.emailInput.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    binding.passwordIcon.setImageResource(R.drawable.ic_baseline_visibility_off_24);
                }
                EditText confirmationInput = binding.emailInput;
                confirmationInput.setSelection(confirmationInput.length());
                return;
        }
    }
}
