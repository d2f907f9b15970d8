/*
 * Binds an inflated item_spinner_plan row to typed view fields, failing fast when tv_phone1 is
 * absent. The two constructors differ only in the root type and store the same text view in both
 * tvPhone1 and phoneText, so either name can be read whichever layout was bound.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.welvemex.customer.R;

import app.viewbinding.ViewBinder;

/**
 * Backs the phone row (item_phone, ConstraintLayout root) and the spinner row (item_spinner_plan,
 * LinearLayout root). Both hold one text view, tv_phone1, reachable as tvPhone1 and phoneText.
 */
public final class PhoneBinding {

    public final Object root;

    public final Object tvPhone1;

    public final Object phoneText;

    /**
     * root stays a ConstraintLayout here, so getRoot cannot be used on this binding.
     */
    public PhoneBinding(ConstraintLayout root, AppCompatTextView phoneText) {
        this.root = root;
        this.tvPhone1 = phoneText;
        this.phoneText = phoneText;
    }

    /**
     * The only constructor that inflate calls.
     */
    public PhoneBinding(LinearLayout root, AppCompatTextView tvPhone1) {
        this.root = root;
        this.tvPhone1 = tvPhone1;
        this.phoneText = tvPhone1;
    }

    /**
     * The spinner row's root; a phone-row binding fails the cast.
     */
    public LinearLayout getRoot() {
        return (LinearLayout) root;
    }

    public static PhoneBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The view is inflated unattached and added by hand below. A null parent with
        // attachToParent true throws on addView.
        View view = inflater.inflate(R.layout.item_spinner_plan, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        AppCompatTextView tvPhone1 = (AppCompatTextView) ViewBinder.findChildViewById(view, R.id.tv_phone1);
        // findChildViewById returns null when the id is missing, and the message then names the id
        // by its resource name.
        if (tvPhone1 == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.tv_phone1)));
        }
        return new PhoneBinding((LinearLayout) view, tvPhone1);
    }

    /**
     * Passes its arguments to inflate unchanged, so the result is the same item_spinner_plan
     * binding.
     */
    public static PhoneBinding inflateCompat(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent);
    }
}
