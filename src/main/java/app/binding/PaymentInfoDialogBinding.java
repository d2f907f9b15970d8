/*
 * Inflates the payment-info dialog layout and holds its root card and three texts. inflate
 * requires all three texts and throws an exception naming the first one missing. Otherwise it
 * builds the binding with variant 1, and getRoot returns the stored card whatever the variant.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

import com.welvemex.customer.R;

import app.viewbinding.ViewBinder;

public final class PaymentInfoDialogBinding {

    public final CardView root_;

    /**
     * inflate always passes 1; no value changes what the binding holds or returns.
     */
    public final int variant;

    public final AppCompatTextView okayText;

    public final AppCompatTextView paymentInfoText;

    public final AppCompatTextView descText;

    public PaymentInfoDialogBinding(
        CardView root_,
        AppCompatTextView okayText,
        AppCompatTextView paymentInfoText,
        AppCompatTextView descText,
        int variant
    ) {
        this.variant = variant;
        // Both branches store the same views.
        if (variant != 1) {
            this.root_ = root_;
            this.okayText = okayText;
            this.paymentInfoText = paymentInfoText;
            this.descText = descText;
            return;
        }
        this.root_ = root_;
        this.okayText = okayText;
        this.paymentInfoText = paymentInfoText;
        this.descText = descText;
    }

    public CardView getRoot() {
        switch (variant) {
        case 0:
            return root_;
        default:
            return root_;
        }
    }

    public static PaymentInfoDialogBinding inflate(
    LayoutInflater inflater,
    ViewGroup parent,
    boolean attachToParent
) {
        // Inflating with attach false and adding the view by hand makes the returned root the
        // layout's own CardView; with attach true, inflate would return the parent instead. The
        // view is added before the lookups, so it stays attached if one of them throws. parent
        // must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_payment_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        int id;
        // Each break leaves the block with id still holding the lookup that failed. For example, a
        // missing tv_payment_info_desc leaves id as R.id.tv_payment_info_desc for the message.
        missingId: {
            id = R.id.tv_okay;
            AppCompatTextView tvOkay = (AppCompatTextView) ViewBinder.findChildViewById(root, id);
            if (tvOkay != null) {
                id = R.id.tv_payment_info;
                AppCompatTextView tvPaymentInfo = (AppCompatTextView) ViewBinder.findChildViewById(root, id);
                if (tvPaymentInfo != null) {
                    id = R.id.tv_payment_info_desc;
                    AppCompatTextView tvPaymentInfoDesc = (AppCompatTextView) ViewBinder.findChildViewById(root, id);
                    if (tvPaymentInfoDesc != null) {
                        return new PaymentInfoDialogBinding((CardView) root, tvOkay, tvPaymentInfo, tvPaymentInfoDesc, 1);
                    }
                    break missingId;
                }
                break missingId;
            }
        }
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
