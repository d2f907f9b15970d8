/*
 * Turns clicks from the login, invoice, receipt and support screens, a payment-type dialog and
 * list rows into actions through one listener class. Each constructor stores a numeric kind and
 * two untyped objects, and onClick uses that kind to pick one private handler. The handler casts
 * the objects back to the types its constructor took. Screen handlers sort a list and change an
 * icon, toggle password masking, submit a payment or open an email app. Row handlers cast the
 * holder's delegate to a listener interface and pass it the row's data.
 */
package app.listeners

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.Toast
import androidx.appcompat.widget.AppCompatAutoCompleteTextView
import androidx.appcompat.widget.AppCompatImageView
import app.binding.HomeBinding
import app.binding.StateBinding
import app.listeners.ActivePlanListener
import app.listeners.CategoryListener
import app.listeners.InvoiceListener
import app.listeners.PaymentDelegate
import app.listeners.PendingPlanListener
import app.listeners.PhoneListener
import app.listeners.ReceiptListener
import app.binding.ConfirmationBinding
import app.binding.LoginBinding
import app.dialogs.PaymentTypeDialogFragment
import app.ui.adapters.RowViewHolder
import android.text.method.PasswordTransformationMethod
import com.google.android.material.textfield.TextInputEditText
import com.welvemex.customer.R
import com.welvemex.customer.activities.InvoiceActivity
import com.welvemex.customer.activities.LoginActivity
import com.welvemex.customer.activities.ReceiptActivity
import com.welvemex.customer.activities.SupportActivity
import com.welvemex.customer.modelVO.ActivePlanVO
import com.welvemex.customer.modelVO.CategoryVO
import com.welvemex.customer.modelVO.InvoiceVO
import com.welvemex.customer.modelVO.PaymentVO
import com.welvemex.customer.modelVO.PendingPlanVO
import com.welvemex.customer.modelVO.ReceiptVO

/**
 * One instance is bound to one click source, and its kind never changes after construction.
 */
class ActionClickListener : View.OnClickListener {

    /**
     * Set only by the constructors, from 0 to 11, and read by onClick to choose the handler.
     */
    val kind: Int
    /**
     * Usually the screen, dialog or row holder, but constructors 3 and 8 store a binding and a
     * PaymentVO here instead, so each handler casts in the same order its constructor stored.
     */
    val target: Any
    /**
     * Second object of the pair, paired with target by position. A mismatched pair would surface
     * as a ClassCastException only on click.
     */
    val arg: Any

    constructor(activity: InvoiceActivity, activityBinding: StateBinding) {
        kind = 0
        this.target = activity
        this.arg = activityBinding
    }

    constructor(activity: LoginActivity, activityBinding: LoginBinding) {
        kind = 1
        this.target = activity
        this.arg = activityBinding
    }

    constructor(activity: ReceiptActivity, activityBinding: StateBinding) {
        kind = 2
        this.target = activity
        this.arg = activityBinding
    }

    /**
     * The arguments come in reverse order compared with the activity constructors, so target holds
     * the binding and arg holds the activity.
     */
    constructor(activityBinding: HomeBinding, activity: SupportActivity) {
        kind = 3
        this.target = activityBinding
        this.arg = activity
    }

    constructor(fragment: PaymentTypeDialogFragment, binding: ConfirmationBinding) {
        kind = 4
        this.target = fragment
        this.arg = binding
    }

    constructor(holder: RowViewHolder, activePlanVO: ActivePlanVO) {
        kind = 5
        this.target = holder
        this.arg = activePlanVO
    }

    constructor(holder: RowViewHolder, categoryVO: CategoryVO) {
        kind = 6
        this.target = holder
        this.arg = categoryVO
    }

    constructor(holder: RowViewHolder, invoiceVO: InvoiceVO) {
        kind = 7
        this.target = holder
        this.arg = invoiceVO
    }

    /**
     * The PaymentVO comes first here, so target is the data and arg is the holder.
     */
    constructor(paymentVO: PaymentVO, holder: RowViewHolder) {
        kind = 8
        this.target = paymentVO
        this.arg = holder
    }

    constructor(holder: RowViewHolder, pendingPlanVO: PendingPlanVO) {
        kind = 9
        this.target = holder
        this.arg = pendingPlanVO
    }

    constructor(holder: RowViewHolder, mobileNo: String) {
        kind = 10
        this.target = holder
        this.arg = mobileNo
    }

    constructor(holder: RowViewHolder, receiptVO: ReceiptVO) {
        kind = 11
        this.target = holder
        this.arg = receiptVO
    }

    override fun onClick(v: View) {
        when (kind) {
            0 -> invoiceSort()
            1 -> passwordShowHide()
            2 -> receiptSort()
            3 -> redirectEmail()
            4 -> newPaymentRequest()
            5 -> onActivePlanClick()
            6 -> onCategoryClick()
            7 -> onInvoiceClick()
            8 -> onPaymentSelect()
            9 -> onPendingPlanClick()
            10 -> onPhoneClick()
            else -> onReceiptClick()
        }
    }

    /**
     * Does nothing until a payment type has been selected. Only payment id 2 needs text in the
     * input field before it submits.
     */
    private fun newPaymentRequest() {
        val d = target as PaymentTypeDialogFragment
        val binding = arg as ConfirmationBinding
        if (d.selectedPayment != null) {
            // Hides the soft keyboard only when the dialog has a view and is still attached to an
            // activity. Otherwise it goes straight on to submitting.
            val view = d.view
            if (view != null) {
                val ctx = d.activity
                if (ctx != null) {
                    val imm = ctx.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.hideSoftInputFromWindow(view.windowToken, 0)
                }
            }
            val paymentVO = d.selectedPayment!!
            when (paymentVO.id) {
                1 -> {
                    d.presenter.submitPayment(paymentVO.code.toString(), paymentVO.id, "")
                    d.dismiss()
                }
                2 -> {
                    // An empty field sets an error and leaves the dialog open so the user can fill
                    // it in. For example, "" fails this check and "A1" submits "A1".
                    if (binding.inputField.text.toString().length > 0) {
                        d.presenter.submitPayment(paymentVO.code.toString(), paymentVO.id, binding.inputField.text.toString())
                        d.dismiss()
                    } else {
                        binding.inputField.error = d.getString(R.string.require)
                    }
                }
                else -> {
                    // Any id other than 1 or 2 submits like id 1, with empty extra text.
                    d.presenter.submitPayment(paymentVO.code.toString(), paymentVO.id, "")
                    d.dismiss()
                }
            }
        }
    }

    /**
     * Flips between two orders on each click. If sortState is 2 it becomes 1 with dates
     * descending, and any other value, including the first click's, becomes 2 with dates
     * ascending.
     */
    private fun invoiceSort() {
        val activity = target as InvoiceActivity
        val activityBinding = arg as StateBinding
        // An empty list leaves sortState and the icon unchanged, so the first later click still
        // starts from the same state.
        if (activity.invoices.size > 0) {
            val isSorted = activity.sortState == 2
            if (isSorted) {
                activity.sortState = 1
                val invoices = activity.invoices
                // A single invoice skips sorting, but the adapter and icon are still updated.
                if (invoices.size > 1) {
                    invoices.sortWith(InvoiceDateDescComparator<InvoiceVO>())
                }
                // The list is sorted in place and handed back to the adapter, so the activity and
                // the adapter see the same order.
                activity.adapter().setItems(activity.invoices)
                (activityBinding.selectorView as AppCompatImageView).setImageResource(R.drawable.ic_invoice_filter)
            } else {
                activity.sortState = 2
                val invoices = activity.invoices
                if (invoices.size > 1) {
                    invoices.sortWith(InvoiceDateComparator<InvoiceVO>())
                }
                activity.adapter().setItems(activity.invoices)
                (activityBinding.selectorView as AppCompatImageView).setImageResource(R.drawable.ic_vector__accending)
            }
        }
    }

    private fun passwordShowHide() {
        val activity = target as LoginActivity
        val activityBinding = arg as LoginBinding
        // When the flag is true, the click clears it and removes the transformation so the text
        // shows unmasked. Otherwise it sets the flag and masks the text. The icon changes with
        // each branch.
        if (activity.passwordVisible) {
            activity.passwordVisible = false
            activityBinding.passwordInput.transformationMethod = null

            activityBinding.visibilityIcon.setImageResource(R.drawable.ic_baseline_visibility_24)
        } else {
            activity.passwordVisible = true
            activityBinding.passwordInput.setTransformationMethod(PasswordTransformationMethod.getInstance())
            activityBinding.visibilityIcon.setImageResource(R.drawable.ic_baseline_visibility_off_24)
        }

        // this will ensure that the cursor stays at the end
        val text: EditText = activityBinding.passwordInput
        // Changing the transformation method is what moves the cursor, so the selection is reset
        // after either branch.
        text.setSelection(text.length())
    }

    /**
     * Same two-state toggle as invoiceSort, but it orders receipts by invnumber and uses the
     * receipts list.
     */
    private fun receiptSort() {
        val activity = target as ReceiptActivity
        val activityBinding = arg as StateBinding
        // No receipts means no state change and no icon change.
        if (activity.receipts.size > 0) {
            val isSorted = activity.sortState == 2
            if (isSorted) {
                activity.sortState = 1
                val receipts = activity.receipts
                if (receipts.size > 1) {
                    receipts.sortWith(ReceiptInvnumberDescComparator<ReceiptVO>())
                }
                activity.adapter().setItems(activity.receipts)
                (activityBinding.selectorView as AppCompatImageView).setImageResource(R.drawable.ic_invoice_filter)
            } else {
                activity.sortState = 2
                val receipts = activity.receipts
                if (receipts.size > 1) {
                    receipts.sortWith(ReceiptInvnumberComparator<ReceiptVO>())
                }
                activity.adapter().setItems(activity.receipts)
                (activityBinding.selectorView as AppCompatImageView).setImageResource(R.drawable.ic_vector__accending)
            }
        }
    }

    private fun redirectEmail() {
        val activityBinding = target as HomeBinding
        val activity = arg as SupportActivity
        try {
            // ACTION_SENDTO with a mailto: URI makes only email apps able to handle the intent,
            // and the recipient comes from the subtitle text on the screen.
            val intent = Intent(Intent.ACTION_SENDTO)
            intent.putExtra(
                Intent.EXTRA_EMAIL, arrayOf<String>(
                    activityBinding.subtitleText.text.toString()
                )
            )
            intent.putExtra(Intent.EXTRA_TEXT, "")
            intent.data = Uri.parse("mailto:")
            activity.startActivity(intent)
        } catch (exception: ActivityNotFoundException) {
            Toast.makeText(
                activity,
                "There are no email client installed on your device.",
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    private fun onActivePlanClick() {
        val holder = target as RowViewHolder
        val data = arg as ActivePlanVO
        // The holder's delegate must implement the listener for its row type. Otherwise this cast
        // throws ClassCastException on click.
        val activePlanListener = holder.delegate as ActivePlanListener
        activePlanListener.onActivePlanClicked(data)
    }

    private fun onCategoryClick() {
        val holder = target as RowViewHolder
        val data = arg as CategoryVO
        val categoryListener = holder.delegate as CategoryListener
        categoryListener.onCategoryClicked(data)
    }

    private fun onInvoiceClick() {
        val holder = target as RowViewHolder
        val data = arg as InvoiceVO
        val invoiceListener = holder.delegate as InvoiceListener
        invoiceListener.onInvoiceClicked(data)
    }

    private fun onPaymentSelect() {
        val data = target as PaymentVO
        val holder = arg as RowViewHolder
        // The VO is marked checked before the delegate is notified, so the delegate already sees
        // it as selected.
        data.isChecked = true
        val paymentDelegate = holder.delegate as PaymentDelegate
        paymentDelegate.onPaymentSelected(data)
    }

    private fun onPendingPlanClick() {
        val holder = target as RowViewHolder
        val data = arg as PendingPlanVO
        // Same pattern as the other row handlers, but it casts to PendingPlanListener.
        val invoiceListener = holder.delegate as PendingPlanListener
        invoiceListener.onPendingPlanClicked(data)
    }

    private fun onPhoneClick() {
        val holder = target as RowViewHolder
        // arg holds the raw mobile number string given to constructor 10.
        val data = arg as String
        val phoneListener = holder.delegate as PhoneListener
        phoneListener.onPhoneClicked(data)
    }

    private fun onReceiptClick() {
        val holder = target as RowViewHolder
        val data = arg as ReceiptVO
        val receiptListener = holder.delegate as ReceiptListener
        receiptListener.onReceiptClicked(data)
    }
}
