/*
 * Filters the invoice list shown by InvoiceActivity's adapter as the user types a search query.
 * Each text change scans the activity's invoices list and keeps those whose invoice number,
 * special code or expiration date contains the query, ignoring case, then hands the matches to the
 * adapter; clearing the query puts the full list back. The watcher reads the activity's invoices
 * and adapter() but never changes the invoices list itself.
 */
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

public final class InvoiceSearchWatcher implements TextWatcher {
    public final InvoiceActivity activity;

    public void afterTextChanged(Editable editable) {
    }

    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    public InvoiceSearchWatcher(InvoiceActivity activity) {
        this.activity = activity;
    }

    /**
     * Only this callback does any work; the before and after callbacks are left empty.
     */
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        if (String.valueOf(charSequence).length() > 0) {
            // With no invoices loaded, a non-empty query leaves the adapter as it is.
            if (this.activity.invoices.size() > 0) {
                Iterable<InvoiceVO> invoices = this.activity.invoices;
                Collection matches = new ArrayList();
                for (InvoiceVO invoice : invoices) {
                    boolean matched;
                    // Fields are tried in the order invoice number, special code, expiration date,
                    // and the first hit skips the rest; e.g. query "AB" matches invoice number
                    // "inv-ab12" once both are lower-cased.
                    String invnumber = invoice.getInvnumber();
                    Preconditions.checkNotNull(invnumber);
                    String lowerField = invnumber.toLowerCase();
                    Preconditions.checkNotNullExpressionValue(lowerField, "(this as java.lang.String).toLowerCase()");
                    String lowerQuery = String.valueOf(charSequence).toLowerCase();
                    Preconditions.checkNotNullExpressionValue(lowerQuery, "(this as java.lang.String).toLowerCase()");
                    // The false argument leaves case sensitivity on, so matching ignores case only
                    // because both sides were lower-cased above.
                    if (!StringsKt.contains(lowerField, lowerQuery, false)) {
                        String specialcode = invoice.getSpecialcode();
                        Preconditions.checkNotNull(specialcode);
                        lowerField = specialcode.toLowerCase();
                        Preconditions.checkNotNullExpressionValue(lowerField, "(this as java.lang.String).toLowerCase()");
                        lowerQuery = String.valueOf(charSequence).toLowerCase();
                        Preconditions.checkNotNullExpressionValue(lowerQuery, "(this as java.lang.String).toLowerCase()");
                        if (!StringsKt.contains(lowerField, lowerQuery, false)) {
                            String expirationdate = invoice.getExpirationdate();
                            Preconditions.checkNotNull(expirationdate);
                            lowerField = expirationdate.toLowerCase();
                            Preconditions.checkNotNullExpressionValue(lowerField, "(this as java.lang.String).toLowerCase()");
                            lowerQuery = String.valueOf(charSequence).toLowerCase();
                            Preconditions.checkNotNullExpressionValue(lowerQuery, "(this as java.lang.String).toLowerCase()");
                            matched = StringsKt.contains(lowerField, lowerQuery, false);
                        } else {
                            matched = true;
                        }
                    } else {
                        matched = true;
                    }
                    if (matched) {
                        matches.add(invoice);
                    }
                }
                // Sets a filtered copy and leaves invoices untouched, so clearing the search
                // can restore every invoice.
                this.activity.adapter().setItems(CollectionsKt.toList(matches));
            }
            return;
        }
        // An empty query shows the activity's own invoices list again; the raw cast lets it pass
        // where the adapter expects ActivePlanVO items.
        this.activity.adapter().setItems((List<ActivePlanVO>) (List) this.activity.invoices);
    }
}
