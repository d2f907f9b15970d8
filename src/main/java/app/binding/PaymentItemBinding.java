/*
 * Holds the views of either a payment method row or a terms dialog, depending on which constructor
 * ran, and the other group's fields stay null. inflate builds only the row form. It inflates the
 * row layout and looks up three child views in turn. It returns a binding only when all three are
 * present, and otherwise throws with the id it stopped on.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.welvemex.customer.R;

import app.viewbinding.ViewBinder;

/**
 * Backs the payment method row (item_payment_method) and the terms dialog
 * (dialog_term_condition). Only the fields of the layout that was bound are set.
 */
public final class PaymentItemBinding {

    public final View root;

    // payment method row
    public Object container;
    public Object iconImage;
    public Object nameText;

    // terms dialog; lbl_t_c is not kept
    public Object agreeButton;
    public Object disagreeButton;
    public Object contentText;

    public PaymentItemBinding(ConstraintLayout root, ConstraintLayout container, AppCompatImageView iconImage,
                              AppCompatTextView nameText) {
        this.root = root;
        this.container = container;
        this.iconImage = iconImage;
        this.nameText = nameText;
    }

    /**
     * The titleLabel argument is not stored, so the dialog form keeps only the two buttons and the
     * content text.
     */
    public PaymentItemBinding(CardView root, MaterialButton agreeButton, MaterialButton disagreeButton,
                              AppCompatTextView titleLabel, AppCompatTextView contentText) {
        this.root = root;
        this.agreeButton = agreeButton;
        this.disagreeButton = disagreeButton;
        this.contentText = contentText;
    }

    public View getRoot() {
        return root;
    }

    /**
     * Inflates the payment method row; throws naming the first missing view.
     */
    public static PaymentItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Not attached during inflation; addView below attaches it only when asked, so it is added
        // at most once.
        View view = inflater.inflate(R.layout.item_payment_method, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        // id always holds the last id tried, so the exception names the first missing view, for
        // example iv_payment_icon when the icon lookup returns null.
        int id = R.id.cl_payment;
        ConstraintLayout container = (ConstraintLayout) ViewBinder.findChildViewById(view, id);
        if (container != null) {
            id = R.id.iv_payment_icon;
            AppCompatImageView iconImage = (AppCompatImageView) ViewBinder.findChildViewById(view, id);
            if (iconImage != null) {
                id = R.id.tv_payment_name;
                AppCompatTextView nameText = (AppCompatTextView) ViewBinder.findChildViewById(view, id);
                if (nameText != null) {
                    // The inflated view itself becomes root, so the row layout's top element must
                    // be a ConstraintLayout or this cast throws.
                    return new PaymentItemBinding((ConstraintLayout) view, container, iconImage, nameText);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
