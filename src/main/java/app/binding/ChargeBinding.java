package app.binding;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.google.android.material.button.MaterialButton;

/**
 * Backs the charges row (item_charges) and the payment success dialog
 * (dialog_aya_payment_success). Only the fields of the layout that was bound are set.
 */
public final class ChargeBinding {

    public final Object root;

    // charges row: tv_description shows the invoice number, tv_amount the price
    public Object invoiceNumberText;
    public Object priceText;

    // payment success dialog
    public Object btnOk;
    public Object tvDesc;
    public Object tvTitle;

    /**
     * guideline5 is not kept.
     */
    public ChargeBinding(ConstraintLayout root, Guideline guideline, AppCompatTextView amountView,
                         AppCompatTextView descriptionView) {
        this.root = root;
        this.priceText = amountView;
        this.invoiceNumberText = descriptionView;
    }

    public ChargeBinding(CardView root, MaterialButton btnOk, AppCompatTextView tvDesc, AppCompatTextView tvTitle) {
        this.root = root;
        this.btnOk = btnOk;
        this.tvDesc = tvDesc;
        this.tvTitle = tvTitle;
    }
}
