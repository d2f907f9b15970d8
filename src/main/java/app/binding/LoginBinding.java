/*
 * Holds named references to the views of a login form and, through two more constructors, to the
 * views of active and pending plan rows. bind looks up eleven ids under a root and passes them
 * with the root to the twelve-argument constructor, which keeps seven. The row constructors chain
 * to that constructor with everything but the root set to null. They then store their six text or
 * button views in the six Object fields, whose meaning depends on which constructor ran.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.welvemex.customer.R;

public final class LoginBinding {

    public final ConstraintLayout rootLayout;

    public final AppCompatImageView emailIcon;

    public final AppCompatImageView passwordIcon;

    public final AppCompatImageView visibilityIcon;

    public final MaterialButton loginButton;

    public final TextInputEditText emailInput;

    public final TextInputEditText passwordInput;

    // Plan rows (item_active_plan, item_pending_plan): each field holds the view at its place in
    // the row constructors, named "<active role>Or<pending role>".
    public Object actionOrDateView;
    public Object dateOrCodeView;
    public Object codeOrNameView;
    public Object nameOrPriceView;
    public Object priceOrBandwidthView;
    public Object bandwidthOrActionView;

    /**
     * The two guidelines, the title text and both TextInputLayouts are accepted but not kept.
     * emailInput and passwordInput, like the three icons, are same-typed neighbours, so a swap
     * still compiles.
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

    /**
     * Active plan row: tv_change_plan, tv_plan_date, tv_plan_invoice, tv_plan_package,
     * tv_plan_price, tv_plan_speed, vw_change_plan.
     */
    public LoginBinding(ConstraintLayout rootLayout, MaterialButton changePlanButton, AppCompatTextView dateView,
                        AppCompatTextView invoiceView, AppCompatTextView packageView, AppCompatTextView priceView,
                        AppCompatTextView speedView, android.view.View changePlanView) {
        // Only rootLayout survives the chained call, so every named login field is null in a row
        // binding. changePlanView is not kept. changePlanButton lands in actionOrDateView, so with
        // this constructor actionOrDateView holds a MaterialButton and bandwidthOrActionView holds
        // the speed text.
        this(rootLayout, null, null, null, null, null, null, null, null, null, null, null);
        setRowViews(changePlanButton, dateView, invoiceView, packageView, priceView, speedView);
    }

    /**
     * Pending plan row: tv_plan_date, tv_plan_invoice, tv_plan_package, tv_plan_price,
     * tv_plan_speed, tv_undo_changes, vw_undod_changes.
     */
    public LoginBinding(ConstraintLayout rootLayout, AppCompatTextView dateView, AppCompatTextView invoiceView,
                        AppCompatTextView packageView, AppCompatTextView priceView, AppCompatTextView speedView,
                        AppCompatTextView undoView, android.view.View undoChangesView) {
        // Here the date text goes first, so actionOrDateView holds dateView and
        // bandwidthOrActionView holds undoView; undoChangesView is not kept. The two row
        // constructors differ in their second parameter's type, MaterialButton versus
        // AppCompatTextView, which lets overload resolution pick between them.
        this(rootLayout, null, null, null, null, null, null, null, null, null, null, null);
        setRowViews(dateView, invoiceView, packageView, priceView, speedView, undoView);
    }

    /**
     * Assigns in argument order. The fields are not final, so they can be set after the chained
     * constructor has run.
     */
    private void setRowViews(Object first, Object second, Object third, Object fourth, Object fifth, Object sixth) {
        actionOrDateView = first;
        dateOrCodeView = second;
        codeOrNameView = third;
        nameOrPriceView = fourth;
        priceOrBandwidthView = fifth;
        bandwidthOrActionView = sixth;
    }

    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    /**
     * Binds the login and change-password layouts, which carry the same ids.
     */
    public static LoginBinding bind(View root) {
        // Uses findViewById directly and checks nothing, so a view that is not found leaves its
        // field null instead of throwing as ListBinding.bind does. A root that is not a
        // ConstraintLayout fails the first cast.
        return new LoginBinding((ConstraintLayout) root,
                (MaterialButton) root.findViewById(R.id.btn_login),
                (TextInputEditText) root.findViewById(R.id.et_email),
                (TextInputEditText) root.findViewById(R.id.et_password),
                (Guideline) root.findViewById(R.id.guideline_start),
                (Guideline) root.findViewById(R.id.guideline_end),
                (AppCompatImageView) root.findViewById(R.id.iv_email),
                (AppCompatImageView) root.findViewById(R.id.iv_password),
                (AppCompatImageView) root.findViewById(R.id.iv_visibility),
                (AppCompatTextView) root.findViewById(R.id.tv_title),
                (TextInputLayout) root.findViewById(R.id.ly_email),
                (TextInputLayout) root.findViewById(R.id.ly_password));
    }
}
