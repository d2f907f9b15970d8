/*
 * Row holder for a charge entry. After checking its inputs, it shows the invoice number and price
 * description of a ChargesVO in the bound layout.
 */
package app.ui.adapters;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.welvemex.customer.modelVO.ChargesVO;

import app.binding.ChargeBinding;

import app.util.Preconditions;

public final class ChargesViewHolder extends BaseViewHolder {
    public final ChargeBinding binding;

    /**
     * The base class registers this holder as the row's click listener, but clicks are ignored
     * here.
     */
    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
    }

    public ChargesViewHolder(ChargeBinding chargeBinding, String startDate, String endDate) {
        // checkedRoot runs inside the super(...) argument because no statement may come before the
        // superclass constructor. startDate and endDate are only checked for null and are not
        // stored.
        super(checkedRoot(startDate, endDate, (ConstraintLayout) chargeBinding.root));
        this.binding = chargeBinding;
    }

    // Validates the arguments and the binding root before the root is handed to the superclass.
    private static View checkedRoot(String startDate, String endDate, View root) {
        Preconditions.checkNotNull(startDate, "startDate");
        Preconditions.checkNotNull(endDate, "endDate");
        Preconditions.checkExpressionNotNull(root, "binding.root");
        return root;
    }

    @Override // app.ui.adapters.BaseViewHolder
    public void bind(Object data) {
        // A null data passes the cast, so the next line still reports it. Data of another class
        // fails at the cast with a ClassCastException.
        ChargesVO chargesVO = (ChargesVO) data;
        Preconditions.checkNotNull(chargesVO, "data");
        ChargeBinding chargeBinding = this.binding;
        ((AppCompatTextView) chargeBinding.invoiceNumberText).setText(String.valueOf(chargesVO.getInvnumber()));
        ((AppCompatTextView) chargeBinding.priceText).setText(chargesVO.getPriceDesc());
    }
}
