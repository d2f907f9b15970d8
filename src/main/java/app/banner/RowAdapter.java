/*
 * Builds the view holders for six kinds of list rows from one adapter class. A constructor fixes
 * viewType and keeps the listener as an Object, and onCreateViewHolder always hands off to
 * createViewHolder. That method inflates the kind's layout, finds each required child through
 * ViewBinder.findChildViewById, and throws NullPointerException naming the first id it could not
 * find. When all views are present, it stores a new binding in the shared binding field, reads it
 * back, and wraps it in a RowViewHolder together with the listener cast to the kind's interface.
 */
package app.banner;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.welvemex.customer.R;

import app.binding.ConfirmationBinding;
import app.binding.InvoiceBinding;
import app.binding.LoginBinding;
import app.binding.CategoryBinding;
import app.binding.PhoneBinding;
import app.listeners.ActivePlanListener;
import app.listeners.CategoryListener;
import app.listeners.InvoiceListener;
import app.listeners.PendingPlanListener;
import app.listeners.PhoneListener;
import app.listeners.ReceiptListener;
import app.ui.adapters.BaseViewHolder;
import app.ui.adapters.RowViewHolder;
import app.util.Preconditions;
import app.viewbinding.ViewBinder;

/**
 * One adapter class for six row kinds. The constructor overload fixes viewType, and viewType picks
 * the layout, the binding class and the listener cast: 0 active plan, 1 category, 2 invoice, 3
 * pending plan, 4 phone, 5 receipt.
 */
public final class RowAdapter extends DataListAdapter {
    /**
     * Holds only the binding from the latest createViewHolder call. Each new holder overwrites it,
     * so the getters below only ever return the most recent row.
     */
    public Object binding;
    // picks the row layout and the listener type
    public final int viewType;
    /**
     * Typed as Object, assigned only in the constructors, yet not final. createViewHolder casts it
     * to the interface that matches viewType, so reassigning it to a different listener type would
     * make the next holder creation throw ClassCastException.
     */
    public Object listener;

    /**
     * The static type of the argument chooses the overload and so the row kind. An argument whose
     * type implements two of these listener interfaces, or a bare null, makes the call ambiguous
     * and needs a cast to pick one.
     */
    public RowAdapter(PhoneListener listener) {
        this.viewType = 4;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup group, int itemType) {
        // itemType is ignored, and every branch calls the same method. All rows of one adapter
        // therefore share one layout.
        switch (viewType) {
            case 0:
                return createViewHolder(group);
            case 1:
                return createViewHolder(group);
            case 2:
                return createViewHolder(group);
            case 3:
                return createViewHolder(group);
            case 4:
                return createViewHolder(group);
            default:
                // Because every case makes the same call, the switch adds no behavior, and a new
                // row kind needs a branch only in createViewHolder.
                return createViewHolder(group);
        }
    }

    /**
     * Each getter casts to a fixed binding class. Calling a getter that does not match viewType
     * throws ClassCastException. Before any holder exists the field is null, and checkNotNull is
     * reached with null.
     */
    public ConfirmationBinding getReceiptBinding() {
        // Only the default branch of createViewHolder, used for viewType 5, stores a
        // ConfirmationBinding, so this getter fits only the receipt adapter.
        ConfirmationBinding receiptBinding = (ConfirmationBinding) this.binding;
        Preconditions.checkNotNull(receiptBinding);
        return receiptBinding;
    }

    /**
     * Matches only viewType 2; the invoice branch also reads its new binding back through this
     * getter.
     */
    public InvoiceBinding getInvoiceBinding() {
        InvoiceBinding invoiceBinding = (InvoiceBinding) this.binding;
        Preconditions.checkNotNull(invoiceBinding);
        return invoiceBinding;
    }

    /**
     * Matches only viewType 4, whose branch reads its binding back through it.
     */
    public PhoneBinding getPhoneBinding() {
        PhoneBinding phoneBinding = (PhoneBinding) this.binding;
        Preconditions.checkNotNull(phoneBinding);
        return phoneBinding;
    }

    /**
     * Matches only viewType 1. The category branch calls it right after storing the binding, when
     * the cast cannot fail.
     */
    public CategoryBinding getCategoryBinding() {
        CategoryBinding categoryBinding = (CategoryBinding) this.binding;
        Preconditions.checkNotNull(categoryBinding);
        return categoryBinding;
    }

    /**
     * Both viewType 0 and 3 store a LoginBinding, but each passes a different set of views to its
     * constructor.
     */
    public LoginBinding getPendingBinding() {
        // Case 0 casts the field directly, while case 3 goes through this getter. Both do the same
        // cast and check, so the getter serves either kind.
        LoginBinding pendingBinding = (LoginBinding) this.binding;
        Preconditions.checkNotNull(pendingBinding);
        return pendingBinding;
    }

    /**
     * Inflates with attachToRoot false, because RecyclerView attaches holder views itself.
     */
    public BaseViewHolder createViewHolder(ViewGroup group) {
        // Public, so it can be called outside onCreateViewHolder. Each call that returns assigns
        // binding just before building the holder, and each call that throws does so before any
        // assignment, so a failed call leaves the previous binding in place.
        switch (viewType) {
            case 0: {
                Preconditions.checkNotNullParameter(group, "parent");
                // Passing group as the parent, even unattached, lets the root's layout_width and
                // layout_height be resolved against the RecyclerView instead of being dropped.
                View view = LayoutInflater.from(group.getContext()).inflate(R.layout.item_active_plan, group, false);
                // id is reassigned before each lookup. If a lookup fails, id still names the first
                // view that was missing.
                int id = R.id.tv_change_plan;
                // If tv_change_plan exists but is not a MaterialButton, this cast throws
                // ClassCastException rather than the missing-view message; the same holds for each
                // typed lookup below.
                MaterialButton changePlanButton = (MaterialButton) ViewBinder.findChildViewById(view, id);
                if (changePlanButton != null) {
                    id = R.id.tv_plan_date;
                    AppCompatTextView dateView = (AppCompatTextView) ViewBinder.findChildViewById(view, id);
                    if (dateView != null) {
                        id = R.id.tv_plan_invoice;
                        AppCompatTextView invoiceView = (AppCompatTextView) ViewBinder.findChildViewById(view, id);
                        if (invoiceView != null) {
                            id = R.id.tv_plan_package;
                            AppCompatTextView packageView = (AppCompatTextView) ViewBinder.findChildViewById(view, id);
                            if (packageView != null) {
                                id = R.id.tv_plan_price;
                                AppCompatTextView priceView = (AppCompatTextView) ViewBinder.findChildViewById(view, id);
                                if (priceView != null) {
                                    id = R.id.tv_plan_speed;
                                    AppCompatTextView speedView = (AppCompatTextView) ViewBinder.findChildViewById(view, id);
                                    if (speedView != null) {
                                        id = R.id.vw_change_plan;
                                        // vw_change_plan is looked up as a plain View, so any
                                        // element type satisfies it.
                                        View changePlanView = ViewBinder.findChildViewById(view, id);
                                        if (changePlanView != null) {
                                            // This cast requires the root element of
                                            // item_active_plan to be a ConstraintLayout. Otherwise
                                            // it throws ClassCastException.
                                            ConstraintLayout layout = (ConstraintLayout) view;
                                            // The arguments run in this order: the button, then
                                            // the date, invoice, package, price and speed text
                                            // views, then the change-plan view.
                                            this.binding = new LoginBinding(layout, changePlanButton, dateView, invoiceView,
                                                    packageView, priceView, speedView, changePlanView);
                                            // Reads back the value assigned on the previous line,
                                            // so neither the cast nor the null check can fail
                                            // here.
                                            LoginBinding activeBinding = (LoginBinding) this.binding;
                                            Preconditions.checkNotNull(activeBinding);
                                            // The listener cast matches because the
                                            // ActivePlanListener constructor is the only one that
                                            // sets viewType 0.
                                            return new RowViewHolder(activeBinding, (ActivePlanListener) listener);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // getResourceName yields the "package:id/entry" form, for example
                // "<package>:id/tv_plan_invoice" when the invoice view is absent.
                String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(id));
                // Nothing here catches the exception, so it leaves onCreateViewHolder. A layout
                // missing any of these ids therefore fails at the first holder creation rather
                // than at bind time.
                throw new NullPointerException(message);
            }
            case 1: {
                Preconditions.checkNotNullParameter(group, "parent");
                // The category row needs both the image and the text view. The first one missing
                // is reported.
                View view = LayoutInflater.from(group.getContext()).inflate(R.layout.item_category, group, false);
                // Trace: if iv_item_category is found but tv_item_category is not, id has already
                // been reassigned to R.id.tv_item_category, so the message names that id. If the
                // image is missing, id still names iv_item_category.
                int id = R.id.iv_item_category;
                AppCompatImageView imageView = (AppCompatImageView) ViewBinder.findChildViewById(view, id);
                if (imageView != null) {
                    id = R.id.tv_item_category;
                    AppCompatTextView textView = (AppCompatTextView) ViewBinder.findChildViewById(view, id);
                    if (textView != null) {
                        // item_category needs a ConstraintLayout root, as item_active_plan does.
                        ConstraintLayout layout = (ConstraintLayout) view;
                        this.binding = new CategoryBinding(layout, imageView, textView);
                        // Reads back the binding stored on the previous line through the checked
                        // getter.
                        CategoryBinding categoryBinding = getCategoryBinding();
                        // The CategoryListener cast holds because only the CategoryListener
                        // constructor sets viewType 1.
                        return new RowViewHolder(categoryBinding, (CategoryListener) listener);
                    }
                }
                String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(id));
                throw new NullPointerException(message);
            }
            case 2: {
                Preconditions.checkNotNullParameter(group, "parent");
                // The invoice layout must contain all eight looked-up views. They are checked in
                // this order, and the first absent one stops the chain.
                View view = LayoutInflater.from(group.getContext()).inflate(R.layout.item_invoices, group, false);
                // Trace: if tv_paid and tv_plan_amount are found but tv_plan_date is not, the
                // chain stops at the third check and the message names tv_plan_date.
                int id = R.id.tv_paid;
                AppCompatTextView paidView = (AppCompatTextView) ViewBinder.findChildViewById(view, id);
                if (paidView != null) {
                    id = R.id.tv_plan_amount;
                    AppCompatTextView amountView = (AppCompatTextView) ViewBinder.findChildViewById(view, id);
                    if (amountView != null) {
                        id = R.id.tv_plan_date;
                        AppCompatTextView dateView = (AppCompatTextView) ViewBinder.findChildViewById(view, id);
                        if (dateView != null) {
                            id = R.id.tv_plan_invoice;
                            AppCompatTextView invoiceView = (AppCompatTextView) ViewBinder.findChildViewById(view, id);
                            if (invoiceView != null) {
                                id = R.id.tv_plan_no;
                                AppCompatTextView planNoView = (AppCompatTextView) ViewBinder.findChildViewById(view, id);
                                if (planNoView != null) {
                                    id = R.id.tv_plan_price;
                                    AppCompatTextView priceView = (AppCompatTextView) ViewBinder.findChildViewById(view, id);
                                    if (priceView != null) {
                                        id = R.id.tv_unpaid;
                                        AppCompatTextView unpaidView = (AppCompatTextView) ViewBinder.findChildViewById(view, id);
                                        if (unpaidView != null) {
                                            id = R.id.vw_change_plan;
                                            // The invoice row reuses the vw_change_plan id, again
                                            // looked up as a plain View.
                                            View changePlanView = ViewBinder.findChildViewById(view, id);
                                            if (changePlanView != null) {
                                                ConstraintLayout layout = (ConstraintLayout) view;
                                                // The argument order must follow the InvoiceBinding
                                                // constructor. Paid, amount, date and the other text
                                                // views share a type, so a swap would still compile.
                                                this.binding = new InvoiceBinding(layout, paidView, amountView, dateView,
                                                        invoiceView, planNoView, priceView, unpaidView, changePlanView);
                                                InvoiceBinding invoiceBinding = getInvoiceBinding();
                                                // viewType 2 is set only by the InvoiceListener
                                                // constructor, so this cast matches.
                                                return new RowViewHolder(invoiceBinding, (InvoiceListener) listener);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(id));
                throw new NullPointerException(message);
            }
            case 3: {
                Preconditions.checkNotNullParameter(group, "parent");
                // The pending-plan layout must have the ids checked below, including
                // vw_undod_changes spelled exactly as in the layout.
                View view = LayoutInflater.from(group.getContext()).inflate(R.layout.item_pending_plan, group, false);
                // Unlike the active-plan chain, this one has no tv_change_plan button: it starts
                // at tv_plan_date and ends with the two undo views.
                int id = R.id.tv_plan_date;
                AppCompatTextView dateView = (AppCompatTextView) ViewBinder.findChildViewById(view, id);
                if (dateView != null) {
                    id = R.id.tv_plan_invoice;
                    AppCompatTextView invoiceView = (AppCompatTextView) ViewBinder.findChildViewById(view, id);
                    if (invoiceView != null) {
                        id = R.id.tv_plan_package;
                        AppCompatTextView packageView = (AppCompatTextView) ViewBinder.findChildViewById(view, id);
                        if (packageView != null) {
                            id = R.id.tv_plan_price;
                            AppCompatTextView priceView = (AppCompatTextView) ViewBinder.findChildViewById(view, id);
                            if (priceView != null) {
                                id = R.id.tv_plan_speed;
                                AppCompatTextView speedView = (AppCompatTextView) ViewBinder.findChildViewById(view, id);
                                if (speedView != null) {
                                    id = R.id.tv_undo_changes;
                                    AppCompatTextView undoView = (AppCompatTextView) ViewBinder.findChildViewById(view, id);
                                    if (undoView != null) {
                                        id = R.id.vw_undod_changes;
                                        View undoChangesView = ViewBinder.findChildViewById(view, id);
                                        if (undoChangesView != null) {
                                            ConstraintLayout layout = (ConstraintLayout) view;
                                            // Here the date view comes first, where case 0 passes
                                            // the button first. Since both kinds produce a
                                            // LoginBinding, its class alone does not tell which
                                            // layout a binding came from.
                                            this.binding = new LoginBinding(layout, dateView, invoiceView, packageView,
                                                    priceView, speedView, undoView, undoChangesView);
                                            LoginBinding loginBinding = getPendingBinding();
                                            // PendingPlanListener is the type stored for viewType
                                            // 3.
                                            return new RowViewHolder(loginBinding, (PendingPlanListener) listener);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(id));
                throw new NullPointerException(message);
            }
            // Only one view is required here, so the missing-view error is raised inline without
            // tracking id.
            case 4: {
                Preconditions.checkNotNullParameter(group, "parent");
                View view = LayoutInflater.from(group.getContext()).inflate(R.layout.item_phone, group, false);
                // tv_phone1 is the only child that item_phone must contain, and the lookup result
                // is cast to AppCompatTextView.
                AppCompatTextView phoneView = (AppCompatTextView) ViewBinder.findChildViewById(view, R.id.tv_phone1);
                if (phoneView == null) {
                    String message = "Missing required view with ID: "
                            .concat(view.getResources().getResourceName(R.id.tv_phone1));
                    throw new NullPointerException(message);
                }
                // item_phone must also have a ConstraintLayout root.
                ConstraintLayout layout = (ConstraintLayout) view;
                this.binding = new PhoneBinding(layout, phoneView);
                PhoneBinding phoneBinding = getPhoneBinding();
                // viewType 4 comes only from the PhoneListener constructor, the first one
                // declared.
                return new RowViewHolder(phoneBinding, (PhoneListener) listener);
            }
            // Covers viewType 5, which only the ReceiptListener constructor sets, and any other
            // value.
            default: {
                Preconditions.checkNotNullParameter(group, "parent");
                View view = LayoutInflater.from(group.getContext()).inflate(R.layout.item_receipt, group, false);
                // The checks run in this order: amount, date, record number, service number, then
                // vw_receipt. The first missing one is reported.
                int id = R.id.tv_amount;
                AppCompatTextView amountView = (AppCompatTextView) ViewBinder.findChildViewById(view, id);
                if (amountView != null) {
                    id = R.id.tv_date;
                    AppCompatTextView dateView = (AppCompatTextView) ViewBinder.findChildViewById(view, id);
                    if (dateView != null) {
                        id = R.id.tv_record_no;
                        AppCompatTextView recordNoView = (AppCompatTextView) ViewBinder.findChildViewById(view, id);
                        if (recordNoView != null) {
                            id = R.id.tv_service_no;
                            AppCompatTextView serviceNoView = (AppCompatTextView) ViewBinder.findChildViewById(view, id);
                            if (serviceNoView != null) {
                                // vw_receipt is looked up as a plain View, so its element type in
                                // the layout is not constrained.
                                id = R.id.vw_receipt;
                                View receiptView = ViewBinder.findChildViewById(view, id);
                                if (receiptView != null) {
                                    ConstraintLayout layout = (ConstraintLayout) view;
                                    // The arguments follow the lookups: amount, date, record
                                    // number, service number, then the receipt view.
                                    this.binding = new ConfirmationBinding(layout, amountView, dateView, recordNoView,
                                            serviceNoView, receiptView);
                                    ConfirmationBinding confirmationBinding = getReceiptBinding();
                                    // viewType is final and the constructors set it only to 0
                                    // through 5, so this branch runs only for the ReceiptListener
                                    // constructor and the cast matches.
                                    return new RowViewHolder(confirmationBinding, (ReceiptListener) listener);
                                }
                            }
                        }
                    }
                }
                // Example: with tv_amount and tv_date present but tv_record_no absent, id holds
                // R.id.tv_record_no here, and the exception message names it.
                String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(id));
                throw new NullPointerException(message);
            }
        }
    }

    /**
     * Sets viewType 0, the only kind whose holder receives an ActivePlanListener.
     */
    public RowAdapter(ActivePlanListener listener) {
        this.viewType = 0;
        this.listener = listener;
    }

    /**
     * Sets viewType 1, which the category branch handles.
     */
    public RowAdapter(CategoryListener listener) {
        this.viewType = 1;
        this.listener = listener;
    }

    /**
     * Sets viewType 2, for invoice rows.
     */
    public RowAdapter(InvoiceListener listener) {
        this.viewType = 2;
        this.listener = listener;
    }

    /**
     * Sets viewType 3; its branch builds a LoginBinding as viewType 0 does, but from
     * item_pending_plan.
     */
    public RowAdapter(PendingPlanListener listener) {
        this.viewType = 3;
        this.listener = listener;
    }

    /**
     * Sets viewType 5, which no case label names, so createViewHolder reaches it through default.
     */
    public RowAdapter(ReceiptListener listener) {
        this.viewType = 5;
        this.listener = listener;
    }
}
