package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Backs four layouts. stateCode records which constructor ran: 0 the toolbar include
 * (layout_toolbar), 1 the receipt row (item_receipt), 2 the confirmation dialog
 * (dialog_confirmation), 3 the payment type dialog (dialog_payment_type_v2). Only the fields of
 * that layout are set; the others stay null.
 */
public final class ConfirmationBinding {

    public final int stateCode;

    public final View root;

    // toolbar include: iv_back, tv_title
    public Object backButton;
    public Object titleText;

    // receipt row
    public Object invoiceNumberText;
    public Object paidText;
    public Object specialCodeText;
    public Object totalCostText;

    // confirmation dialog
    public Object cancelButton;
    public Object okButton;

    // payment type dialog; inputField is the same view as phoneInput
    public Object payNowButton;
    public Object phoneInput;
    public AppCompatAutoCompleteTextView inputField;
    public Object phoneLayout;
    public Object paymentList;

    public ConfirmationBinding(ConstraintLayout root, AppCompatImageView backButton, AppCompatTextView titleText) {
        stateCode = 0;
        this.root = root;
        this.backButton = backButton;
        this.titleText = titleText;
    }

    /**
     * tv_amount shows the total cost, tv_date the paid line, tv_record_no the invoice number and
     * tv_service_no the special code. vw_receipt is not kept.
     */
    public ConfirmationBinding(ConstraintLayout root, AppCompatTextView amountView, AppCompatTextView dateView,
                               AppCompatTextView recordNoView, AppCompatTextView serviceNoView, View receiptView) {
        stateCode = 1;
        this.root = root;
        this.totalCostText = amountView;
        this.paidText = dateView;
        this.invoiceNumberText = recordNoView;
        this.specialCodeText = serviceNoView;
    }

    /**
     * The guideline and both texts are not kept.
     */
    public ConfirmationBinding(CardView root, MaterialButton cancelButton, MaterialButton okButton, Guideline guideline,
                               AppCompatTextView messageText, AppCompatTextView titleText) {
        stateCode = 2;
        this.root = root;
        this.cancelButton = cancelButton;
        this.okButton = okButton;
    }

    /**
     * tv_choose_payment is not kept.
     */
    public ConfirmationBinding(CardView root, MaterialButton payNowButton, AppCompatAutoCompleteTextView phoneInput,
                               TextInputLayout phoneLayout, RecyclerView paymentList, AppCompatTextView choosePaymentText) {
        stateCode = 3;
        this.root = root;
        this.payNowButton = payNowButton;
        this.phoneInput = phoneInput;
        this.inputField = phoneInput;
        this.phoneLayout = phoneLayout;
        this.paymentList = paymentList;
    }

    public View getRoot() {
        return root;
    }
}
