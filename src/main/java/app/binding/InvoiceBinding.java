/*
 * Holds the root and seven text views of an invoice row, all typed as Object, so callers must cast
 * a field before using any view methods on it.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * The invoice row (item_invoices). vw_change_plan is accepted but not kept.
 */
public final class InvoiceBinding {

    public final Object root;

    /**
     * A null argument leaves the matching field null, since nothing here checks the values.
     */
    public final Object paidText;

    public final Object amountText;

    public final Object dueDateText;

    public final Object invoiceNumberText;

    public final Object specialCodeText;

    public final Object totalCostText;

    public final Object unpaidText;

    /**
     * tv_paid, tv_plan_amount, tv_plan_date, tv_plan_invoice, tv_plan_no, tv_plan_price, tv_unpaid,
     * vw_change_plan, in this order.
     */
    public InvoiceBinding(ConstraintLayout root, AppCompatTextView paidText, AppCompatTextView amountText,
                          AppCompatTextView dueDateText, AppCompatTextView invoiceNumberText,
                          AppCompatTextView specialCodeText, AppCompatTextView totalCostText,
                          AppCompatTextView unpaidText, View changePlanView) {
        // The trailing View parameter is dropped; only the root and the seven texts are stored,
        // and the final fields are never reassigned.
        this.root = root;
        this.paidText = paidText;
        this.amountText = amountText;
        this.dueDateText = dueDateText;
        this.invoiceNumberText = invoiceNumberText;
        this.specialCodeText = specialCodeText;
        this.totalCostText = totalCostText;
        this.unpaidText = unpaidText;
    }
}
