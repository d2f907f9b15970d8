/*
 * Builds the charge rows of a RecyclerView: each holder gets a binding over item_charges plus the
 * constructor's two date strings, while DataListAdapter supplies the item count and binds data.
 */
package app.banner;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import com.welvemex.customer.R;

import app.binding.ChargeBinding;
import app.ui.adapters.ChargesViewHolder;
import app.util.Preconditions;
import app.viewbinding.ViewBinder;

/**
 * Every row receives the same startDate and endDate from the constructor. Only the item count comes from
 * items.
 */
public final class ChargesAdapter extends DataListAdapter {

    /**
     * Reassigned for every created holder, so it refers only to the latest row.
     */
    public ChargeBinding binding;
    public final String startDate;
    public final String endDate;

    public ChargesAdapter(String startDate, String endDate) {
        this.startDate = startDate;
        this.endDate = endDate;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Preconditions.checkNotNullParameter(parent, "parent");
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_charges, parent, false);
        // id always names the view being looked up, so when one is missing the message below names
        // it; for example, guideline found but tv_amount absent leaves id at tv_amount.
        int id = R.id.guideline5;
        Guideline guideline = (Guideline) ViewBinder.findChildViewById(view, id);
        if (guideline != null) {
            id = R.id.tv_amount;
            AppCompatTextView amountView = (AppCompatTextView) ViewBinder.findChildViewById(view, id);
            if (amountView != null) {
                id = R.id.tv_description;
                AppCompatTextView descriptionView = (AppCompatTextView) ViewBinder.findChildViewById(view, id);
                if (descriptionView != null) {
                    // The inflated root itself is cast to ConstraintLayout, so item_charges must
                    // have one at its top.
                    ConstraintLayout root = (ConstraintLayout) view;
                    this.binding = new ChargeBinding(root, guideline, amountView, descriptionView);
                    ChargeBinding chargesBinding = this.binding;
                    Preconditions.checkNotNull(chargesBinding);
                    return new ChargesViewHolder(chargesBinding, startDate, endDate);
                }
            }
        }
        // Reached only when one of the three lookups returned null.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(id));
        throw new NullPointerException(message);
    }
}
