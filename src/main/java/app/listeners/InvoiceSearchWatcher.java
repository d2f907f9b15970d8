package app.listeners;

import android.text.Editable;
import android.text.TextWatcher;

import com.welvemex.customer.activities.InvoiceActivity;
import com.welvemex.customer.modelVO.ActivePlanVO;
import com.welvemex.customer.modelVO.InvoiceVO;

import kotlin.collections.CollectionsKt;
import app.util.Preconditions;
import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Narrows the invoices shown by the activity's adapter as the search text changes.
 */
public final class InvoiceSearchWatcher implements TextWatcher {
    public final InvoiceActivity activity;

    public void afterTextChanged(Editable editable) {
    }

    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    public InvoiceSearchWatcher(InvoiceActivity invoiceActivity) {
        this.activity = invoiceActivity;
    }

    /**
     * Empty text restores the full invoice list. Non-empty text over an empty list leaves the
     * adapter's items unchanged.
     */
    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        if (String.valueOf(charSequence).length() > 0) {
            if (this.activity.invoices.size() > 0) {
                Iterable<InvoiceVO> activePlanVOS = this.activity.invoices;
                Collection arrayList = new ArrayList();
                for (InvoiceVO activePlanVO : activePlanVOS) {
                    InvoiceVO activePlanVO2 = activePlanVO;
                    boolean matched;
                    String invnumber = activePlanVO2.getInvnumber();
                    // Throws if an invoice has no number. A null special code or expiration date
                    // throws only when that field is actually reached.
                    Preconditions.checkNotNull(invnumber);
                    String toLowerCase = invnumber.toLowerCase();
                    Preconditions.checkNotNullExpressionValue(toLowerCase, "(this as java.lang.String).toLowerCase()");
                    String toLowerCase2 = String.valueOf(charSequence).toLowerCase();
                    Preconditions.checkNotNullExpressionValue(toLowerCase2, "(this as java.lang.String).toLowerCase()");
                    // Case-insensitive substring match, tried on invoice number, then special
                    // code, then expiration date. Later fields are read only when the earlier ones
                    // miss.
                    if (!StringsKt.contains(toLowerCase, toLowerCase2, false)) {
                        String specialcode = activePlanVO2.getSpecialcode();
                        Preconditions.checkNotNull(specialcode);
                        toLowerCase = specialcode.toLowerCase();
                        Preconditions.checkNotNullExpressionValue(toLowerCase, "(this as java.lang.String).toLowerCase()");
                        toLowerCase2 = String.valueOf(charSequence).toLowerCase();
                        Preconditions.checkNotNullExpressionValue(toLowerCase2, "(this as java.lang.String).toLowerCase()");
                        if (!StringsKt.contains(toLowerCase, toLowerCase2, false)) {
                            String expirationdate = activePlanVO2.getExpirationdate();
                            Preconditions.checkNotNull(expirationdate);
                            toLowerCase = expirationdate.toLowerCase();
                            Preconditions.checkNotNullExpressionValue(toLowerCase, "(this as java.lang.String).toLowerCase()");
                            toLowerCase2 = String.valueOf(charSequence).toLowerCase();
                            Preconditions.checkNotNullExpressionValue(toLowerCase2, "(this as java.lang.String).toLowerCase()");
                            matched = StringsKt.contains(toLowerCase, toLowerCase2, false);
                        } else {
                            matched = true;
                        }
                    } else {
                        matched = true;
                    }
                    if (matched) {
                        arrayList.add(activePlanVO);
                    }
                }
                // Sets a filtered copy and leaves invoices untouched, so clearing the search
                // can restore every invoice.
                this.activity.adapter().setItems(CollectionsKt.toList(arrayList));
            }
            return;
        }
        // The cast only fits the adapter's declared item type; the list still holds InvoiceVO
        // items.
        this.activity.adapter().setItems((List<ActivePlanVO>) (List) this.activity.invoices);
    }
}
