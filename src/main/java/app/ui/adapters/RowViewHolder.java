/*
 * One RecyclerView holder shared by eight kinds of row. Each constructor records a viewType code
 * together with its matching binding and delegate, and bind switches on that code to cast both the
 * binding and the data back to the pair that constructor expects. Most row kinds attach an
 * ActionClickListener, built from this holder and the row item, during bind. Complaint rows
 * instead keep the item in the base field that onClick reads, which is the only path where the row
 * click registered by the base class reaches a delegate.
 */
package app.ui.adapters;

import android.content.res.ColorStateList;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.listeners.ActionClickListener;

import com.bumptech.glide.Glide;
import com.google.android.material.button.MaterialButton;
import com.welvemex.customer.R;
import com.welvemex.customer.modelVO.ActivePlanVO;
import com.welvemex.customer.modelVO.CategoryVO;
import com.welvemex.customer.modelVO.ComplainVO;
import com.welvemex.customer.modelVO.InvoiceVO;
import com.welvemex.customer.modelVO.PaymentVO;
import com.welvemex.customer.modelVO.PendingPlanVO;
import com.welvemex.customer.modelVO.ReceiptVO;

import androidx.core.content.ContextCompat;

import app.binding.ConfirmationBinding;
import app.binding.InvoiceBinding;
import app.binding.LoginBinding;
import app.binding.PaymentItemBinding;

import app.binding.ComplainItemBinding;

import app.listeners.ActivePlanListener;
import app.listeners.CategoryListener;
import app.listeners.ComplainDelegate;
import app.listeners.InvoiceListener;
import app.listeners.PaymentDelegate;
import app.listeners.PendingPlanListener;
import app.listeners.PhoneListener;
import app.listeners.ReceiptListener;

import app.binding.PhoneBinding;

import app.util.Preconditions;

import app.binding.CategoryBinding;

public final class RowViewHolder extends BaseViewHolder {
    public static final int DEFAULT_VIEW_TYPE = 0;
    /**
     * Held as Object because its concrete binding class depends on viewType; bind casts it back.
     */
    public final Object binding;
    /**
     * The constructor's listener, whose type also depends on viewType; onClick casts it back for
     * complaint rows.
     */
    public Object delegate;
    /**
     * Set by the constructor that was used and never changed. bind and onClick dispatch on it, so
     * it must match the stored binding and delegate types.
     */
    public final int viewType;

    public RowViewHolder(CategoryBinding categoryBinding, CategoryListener categoryListener) {
        // checkedRoot runs as the super argument because nothing may come before the superclass
        // constructor. A null delegate or root fails before any field is set.
        super(checkedRoot(categoryListener, categoryBinding.getRoot()));
        this.viewType = 1;
        this.binding = categoryBinding;
        this.delegate = categoryListener;
    }

    public RowViewHolder(PaymentItemBinding paymentItemBinding, PaymentDelegate paymentDelegate) {
        super(checkedRoot(paymentDelegate, paymentItemBinding.getRoot()));
        this.viewType = 4;
        this.binding = paymentItemBinding;
        this.delegate = paymentDelegate;
    }

    public RowViewHolder(ConfirmationBinding confirmationBinding, ReceiptListener receiptListener) {
        super(checkedRoot(receiptListener, confirmationBinding.getRoot()));
        this.viewType = 7;
        this.binding = confirmationBinding;
        this.delegate = receiptListener;
    }

    /**
     * Active and pending plans share LoginBinding, so the listener's static type alone picks
     * viewType 0 or 5. An uncast null listener would make the call ambiguous at compile time.
     */
    public RowViewHolder(LoginBinding loginBinding, ActivePlanListener activePlanListener) {
        super(checkedRoot(activePlanListener, loginBinding.getRoot()));
        this.viewType = 0;
        this.binding = loginBinding;
        this.delegate = activePlanListener;
    }

    public RowViewHolder(LoginBinding loginBinding, PendingPlanListener pendingPlanListener) {
        super(checkedRoot(pendingPlanListener, loginBinding.getRoot()));
        this.viewType = 5;
        this.binding = loginBinding;
        this.delegate = pendingPlanListener;
    }

    public RowViewHolder(ComplainItemBinding complainItemBinding, ComplainDelegate complainDelegate) {
        super(checkedRoot(complainDelegate, complainItemBinding.root));
        this.viewType = 2;
        this.binding = complainItemBinding;
        this.delegate = complainDelegate;
    }

    public RowViewHolder(InvoiceBinding invoiceBinding, InvoiceListener invoiceListener) {
        super(checkedRoot(invoiceListener, (ConstraintLayout) invoiceBinding.root));
        this.viewType = 3;
        this.binding = invoiceBinding;
        this.delegate = invoiceListener;
    }

    public RowViewHolder(PhoneBinding phoneBinding, PhoneListener phoneListener) {
        super(checkedRoot(phoneListener, (ConstraintLayout) phoneBinding.root));
        this.viewType = 6;
        this.binding = phoneBinding;
        this.delegate = phoneListener;
    }

    // Validates the delegate and the binding root before the root is handed to the superclass.
    private static View checkedRoot(Object delegate, View root) {
        Preconditions.checkNotNull(delegate, "mDelegate");
        Preconditions.checkExpressionNotNull(root, "binding.root");
        return root;
    }

    @Override // app.ui.adapters.BaseViewHolder
    public void bind(Object data) {
        // The case taken must match the constructor. Data of another class throws a
        // ClassCastException at the cast, while null passes the cast and is caught by
        // checkNotNull.
        switch (this.viewType) {
            case 0:
                ActivePlanVO activePlanVO = (ActivePlanVO) data;
                Preconditions.checkNotNull(activePlanVO, "data");
                // These LoginBinding views are shared with pending rows (case 5) but filled
                // differently. Here codeOrNameView gets the special code, dateOrCodeView gets the
                // till label joined with the expiry date, and actionOrDateView is cast to
                // MaterialButton to carry the click listener.
                LoginBinding activeBinding = (LoginBinding) this.binding;
                ((AppCompatTextView) activeBinding.codeOrNameView).setText(activePlanVO.getSpecialcode());
                ((AppCompatTextView) activeBinding.nameOrPriceView).setText(activePlanVO.getPackagename());
                ((AppCompatTextView) activeBinding.bandwidthOrActionView).setText(activePlanVO.getBandwidth());
                ((AppCompatTextView) activeBinding.priceOrBandwidthView).setText(activePlanVO.getTotalpriceDesc());
                ((AppCompatTextView) activeBinding.dateOrCodeView).setText(Preconditions.concat(activeBinding.getRoot().getResources().getString(R.string.lbl_till), activePlanVO.getSrvexpirationdate()));
                ((MaterialButton) activeBinding.actionOrDateView).setOnClickListener(new ActionClickListener(this, activePlanVO));
                return;
            case 1:
                CategoryVO categoryVO = (CategoryVO) data;
                Preconditions.checkNotNull(categoryVO, "data");
                // The listener goes on the whole row root and wraps this holder together with the
                // category item.
                CategoryBinding categoryBinding = (CategoryBinding) this.binding;
                ((AppCompatImageView) categoryBinding.imageView).setImageResource(categoryVO.getImage());
                ((AppCompatTextView) categoryBinding.titleText).setText(categoryVO.getTitle());
                ((CategoryBinding) this.binding).getRoot().setOnClickListener(new ActionClickListener(this, categoryVO));
                return;
            case 2:
                ComplainVO complainVO = (ComplainVO) data;
                Preconditions.checkNotNull(complainVO, "data");
                // Storing the item is what lets onClick find the complaint. No other case writes
                // item, so it only matters for viewType 2.
                this.item = complainVO;
                // No click listener is set here. Row clicks arrive through the listener the base
                // class put on the root, and then through onClick.
                ComplainItemBinding complainItemBinding = (ComplainItemBinding) this.binding;
                complainItemBinding.dateText.setText(complainVO.getComplainDate());
                complainItemBinding.activePlanText.setText(complainVO.getActivePlanText());
                complainItemBinding.categoryText.setText(complainVO.getComplainCategoryText());
                complainItemBinding.messageText.setText(complainVO.getComplainMessage());
                complainItemBinding.statusText.setText(complainVO.getTicketStatusDesc());
                complainItemBinding.answerText.setText(complainVO.getCallCenterAnswer());
                complainItemBinding.ticketNumberText.setText(complainVO.getTicketNumber());
                return;
            case 3:
                InvoiceVO invoiceVO = (InvoiceVO) data;
                Preconditions.checkNotNull(invoiceVO, "data");
                // The total cost and amount views both receive the same getTotalcost() value.
                InvoiceBinding invoiceBinding = (InvoiceBinding) this.binding;
                ((AppCompatTextView) invoiceBinding.invoiceNumberText).setText(invoiceVO.getInvnumber());
                ((AppCompatTextView) invoiceBinding.dueDateText).setText(Preconditions.concat(((ConstraintLayout) invoiceBinding.root).getResources().getString(R.string.lbl_due), invoiceVO.getExpirationdate()));
                ((AppCompatTextView) invoiceBinding.specialCodeText).setText(invoiceVO.getSpecialcode());
                ((AppCompatTextView) invoiceBinding.totalCostText).setText(invoiceVO.getTotalcost());
                ((AppCompatTextView) invoiceBinding.amountText).setText(invoiceVO.getTotalcost());
                // Example: a paid value of 0 shows unpaidText with the paid description and hides
                // paidText. Any other value, including null, shows paidText instead. Each branch
                // sets both visibilities, so a recycled row never keeps the previous row's state.
                Integer paid = invoiceVO.getPaid();
                if (paid != null && paid.intValue() == 0) {
                    ((AppCompatTextView) invoiceBinding.unpaidText).setVisibility(View.VISIBLE);
                    ((AppCompatTextView) invoiceBinding.paidText).setVisibility(View.GONE);
                    ((AppCompatTextView) invoiceBinding.unpaidText).setText(invoiceVO.getPaidDesc());
                } else {
                    ((AppCompatTextView) invoiceBinding.unpaidText).setVisibility(View.GONE);
                    ((AppCompatTextView) invoiceBinding.paidText).setVisibility(View.VISIBLE);
                    ((AppCompatTextView) invoiceBinding.paidText).setText(invoiceVO.getPaidDesc());
                }
                ((ConstraintLayout) ((InvoiceBinding) this.binding).root).setOnClickListener(new ActionClickListener(this, invoiceVO));
                return;
            case 4:
                PaymentVO paymentVO = (PaymentVO) data;
                Preconditions.checkNotNull(paymentVO, "data");
                // Unlike the other cases, the ActionClickListener here is built with the item
                // first and the holder second, which selects a different constructor.
                PaymentItemBinding paymentItemBinding = (PaymentItemBinding) this.binding;
                ((AppCompatTextView) paymentItemBinding.nameText).setText(paymentVO.getName());
                ((ConstraintLayout) paymentItemBinding.container).setOnClickListener(new ActionClickListener(paymentVO, this));
                // Both branches set a tint, so a recycled row shows the checked or unchecked color
                // of its new item instead of keeping the old one.
                if (paymentVO.isChecked()) {
                    ((ConstraintLayout) paymentItemBinding.container).setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(((PaymentItemBinding) this.binding).getRoot().getContext(), R.color.shimmerColor)));
                } else {
                    ((ConstraintLayout) paymentItemBinding.container).setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(((PaymentItemBinding) this.binding).getRoot().getContext(), R.color.white)));
                }
                // Glide loads the icon asynchronously into iconImage, with the request scoped to
                // the row's root view.
                Glide.with(((PaymentItemBinding) this.binding).getRoot()).load(paymentVO.getIconImage()).into((AppCompatImageView) paymentItemBinding.iconImage);
                return;
            case 5:
                PendingPlanVO pendingPlanVO = (PendingPlanVO) data;
                Preconditions.checkNotNull(pendingPlanVO, "data");
                // Uses the same LoginBinding as case 0 with a rearranged mapping. dateOrCodeView
                // holds the special code, actionOrDateView holds the till label joined with the
                // pending request date, and bandwidthOrActionView carries the click listener.
                LoginBinding pendingBinding = (LoginBinding) this.binding;
                ((AppCompatTextView) pendingBinding.dateOrCodeView).setText(pendingPlanVO.getSpecialcode());
                ((AppCompatTextView) pendingBinding.codeOrNameView).setText(pendingPlanVO.getPackagename());
                ((AppCompatTextView) pendingBinding.priceOrBandwidthView).setText(pendingPlanVO.getBandwidth());
                ((AppCompatTextView) pendingBinding.nameOrPriceView).setText(pendingPlanVO.getTotalpriceDesc());
                ((AppCompatTextView) pendingBinding.actionOrDateView).setText(Preconditions.concat(pendingBinding.getRoot().getResources().getString(R.string.lbl_till), pendingPlanVO.getPendingrequestdate()));
                ((AppCompatTextView) pendingBinding.bandwidthOrActionView).setOnClickListener(new ActionClickListener(this, pendingPlanVO));
                return;
            case 6:
                // Phone rows bind a plain String rather than a value object.
                String phone = (String) data;
                Preconditions.checkNotNull(phone, "data");
                ((AppCompatTextView) ((PhoneBinding) this.binding).phoneText).setText(phone);
                ((ConstraintLayout) ((PhoneBinding) this.binding).root).setOnClickListener(new ActionClickListener(this, phone));
                return;
            // Every constructor sets a code from 0 to 7 and codes 0 to 6 have their own cases, so
            // only receipt rows (viewType 7) reach this branch.
            default:
                ReceiptVO receiptVO = (ReceiptVO) data;
                Preconditions.checkNotNull(receiptVO, "data");
                // The paid view shows the paid description and the paid date joined by " : ".
                ConfirmationBinding confirmationBinding = (ConfirmationBinding) this.binding;
                ((AppCompatTextView) confirmationBinding.invoiceNumberText).setText(receiptVO.getInvnumber());
                ((AppCompatTextView) confirmationBinding.paidText).setText(receiptVO.getPaidDesc() + " : " + receiptVO.getPaiddate());
                ((AppCompatTextView) confirmationBinding.specialCodeText).setText(receiptVO.getSpecialcode());
                ((AppCompatTextView) confirmationBinding.totalCostText).setText(receiptVO.getTotalcost());
                ((ConfirmationBinding) this.binding).getRoot().setOnClickListener(new ActionClickListener(this, receiptVO));
                return;
        }
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        // Only complaint rows react to the row click here. The other types rely on the listeners
        // attached in bind, or do nothing.
        switch (this.viewType) {
            case 2:
                ComplainVO complainVO = (ComplainVO) this.item;
                // item stays null until bind has run for a complaint row, so a click before that
                // does nothing.
                if (complainVO != null) {
                    ((ComplainDelegate) this.delegate).onComplainClick(complainVO);
                    return;
                }
                return;
            default:
                return;
        }
    }
}
