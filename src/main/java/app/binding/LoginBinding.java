package app.binding;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Holds the login screen's inputs, icons and button.
 */
public final class LoginBinding {

    public final ConstraintLayout rootLayout;

    public final AppCompatImageView emailIcon;

    public final AppCompatImageView passwordIcon;

    public final AppCompatImageView visibilityIcon;

    public final MaterialButton loginButton;

    public final TextInputEditText emailInput;

    public final TextInputEditText passwordInput;

    /**
     * The two inputs share a type, as do the three icons, so the argument order must match the
     * layout. The guidelines, title text and both TextInputLayouts are accepted but not kept.
     */
    public LoginBinding(
        ConstraintLayout rootLayout,
        MaterialButton loginButton,
        TextInputEditText emailInput,
        TextInputEditText passwordInput,
        Guideline startGuideline,
        Guideline endGuideline,
        AppCompatImageView emailIcon,
        AppCompatImageView passwordIcon,
        AppCompatImageView visibilityIcon,
        AppCompatTextView titleText,
        TextInputLayout emailLayout,
        TextInputLayout passwordLayout
    ) {
        this.rootLayout = rootLayout;
        this.loginButton = loginButton;
        this.emailIcon = emailIcon;
        this.passwordIcon = passwordIcon;
        this.visibilityIcon = visibilityIcon;
        this.emailInput = emailInput;
        this.passwordInput = passwordInput;
    }
}
