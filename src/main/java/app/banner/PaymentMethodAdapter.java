/*
 * Creates payment-method rows: onCreateViewHolder inflates a PaymentItemBinding with the parent's
 * inflater, unattached, and wraps it with the adapter's delegate in a RowViewHolder; binding and
 * counting are inherited from the superclass.
 */
package app.banner;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.PaymentItemBinding;
import app.listeners.PaymentDelegate;
import app.ui.adapters.RowViewHolder;
import app.util.Preconditions;

/**
 * Payment type rows (item_payment_method); a tap goes to the delegate.
 */
public final class PaymentMethodAdapter extends DataListAdapter {
    public final PaymentDelegate delegate;

    public PaymentMethodAdapter(PaymentDelegate delegate) {
        this.delegate = delegate;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Preconditions.checkNotNullParameter(parent, "parent");
        PaymentItemBinding binding = PaymentItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        // Every holder gets the same delegate instance that was passed to the constructor.
        return new RowViewHolder(binding, delegate);
    }
}
