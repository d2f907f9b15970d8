package app.listeners;

import android.text.method.PasswordTransformationMethod;
import android.text.method.TransformationMethod;
import android.view.View;
import android.widget.EditText;

import app.binding.LoginBinding;
import com.welvemex.customer.R;
import com.welvemex.customer.activities.ConfirmPasswordActivity;
import kotlin.jvm.internal.Intrinsics;

/**
 * Toggles masking on two fields. Action 0 toggles passwordInput, and any other code toggles
 * emailInput, the confirmation field. Each field has its own flag on the activity.
 */
public final class PasswordVisibilityListener implements View.OnClickListener {
    public final int action;
    public final ConfirmPasswordActivity activity;
    public final LoginBinding binding;

    public PasswordVisibilityListener(ConfirmPasswordActivity confirmPasswordActivity, LoginBinding loginBinding, int i10) {
        this.action = i10;
        this.activity = confirmPasswordActivity;
        this.binding = loginBinding;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                ConfirmPasswordActivity confirmPasswordActivity = this.activity;
                LoginBinding loginBinding = this.binding;
                String str = ConfirmPasswordActivity.username;
                Intrinsics.checkNotNullParameter(confirmPasswordActivity, "this$0");
                Intrinsics.checkNotNullParameter(loginBinding, "$this_apply");
                // A true flag means the text is currently masked. Removing the transformation
                // method shows plain text.
                if (confirmPasswordActivity.passwordHidden) {
                    confirmPasswordActivity.passwordHidden = false;
                    loginBinding.passwordInput.setTransformationMethod((TransformationMethod) null);
                    loginBinding.visibilityIcon.setImageResource(R.drawable.ic_baseline_visibility_24);
                } else {
                    confirmPasswordActivity.passwordHidden = true;
                    loginBinding.passwordInput.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    loginBinding.visibilityIcon.setImageResource(R.drawable.ic_baseline_visibility_off_24);
                }
                // Puts the cursor back at the end of the text after the toggle.
                EditText editText = loginBinding.passwordInput;
                editText.setSelection(editText.length());
                return;
            default:
                ConfirmPasswordActivity confirmPasswordActivity2 = this.activity;
                LoginBinding loginBinding2 = this.binding;
                String str2 = ConfirmPasswordActivity.username;
                Intrinsics.checkNotNullParameter(confirmPasswordActivity2, "this$0");
                Intrinsics.checkNotNullParameter(loginBinding2, "$this_apply");
                // The confirmation field uses its own flag, and its icon is the passwordIcon view.
                if (confirmPasswordActivity2.confirmPasswordHidden) {
                    confirmPasswordActivity2.confirmPasswordHidden = false;
                    loginBinding2.emailInput.setTransformationMethod((TransformationMethod) null);
                    loginBinding2.passwordIcon.setImageResource(R.drawable.ic_baseline_visibility_24);
                } else {
                    confirmPasswordActivity2.confirmPasswordHidden = true;
                    loginBinding2.emailInput.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    loginBinding2.passwordIcon.setImageResource(R.drawable.ic_baseline_visibility_off_24);
                }
                // Puts the cursor back at the end of the confirmation text after the toggle.
                EditText editText2 = loginBinding2.emailInput;
                editText2.setSelection(editText2.length());
                return;
        }
    }
}
