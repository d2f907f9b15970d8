/*
 * Filters the receipt list as the user types in the search field. On each text change the
 * lowercased query is matched as a substring against each receipt's invnumber, then specialcode,
 * then paiddate. Receipts that match any of them are shown through the activity's adapter in their
 * original order. An empty query puts the full receipts list back.
 */
package app.listeners;

import android.text.Editable;
import android.text.TextWatcher;

import com.welvemex.customer.activities.ReceiptActivity;
import com.welvemex.customer.modelVO.ActivePlanVO;
import com.welvemex.customer.modelVO.ReceiptVO;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class ReceiptSearchWatcher implements TextWatcher {
    public final ReceiptActivity activity;

    public ReceiptSearchWatcher(ReceiptActivity activity) {
        this.activity = activity;
    }

    /**
     * Filtering happens in onTextChanged, so this callback and beforeTextChanged do nothing.
     */
    @Override
    public void afterTextChanged(Editable editable) {
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        if (String.valueOf(charSequence).length() > 0) {
            // With no receipts loaded, a non-empty query changes nothing and the adapter keeps its
            // current items.
            if (this.activity.receipts.size() > 0) {
                Iterable iterable = this.activity.receipts;
                Collection matches = new ArrayList();
                Iterator it = iterable.iterator();
                while (it.hasNext()) {
                    Object next = it.next();
                    ReceiptVO receiptVO = (ReceiptVO) next;
                    String invnumber = receiptVO.getInvnumber();
                    // A receipt whose invnumber is null makes this check throw, which ends
                    // filtering for that keystroke.
                    Intrinsics.checkNotNull(invnumber);
                    String lowerInvnumber = invnumber.toLowerCase();
                    Intrinsics.checkNotNullExpressionValue(lowerInvnumber, "(this as java.lang.String).toLowerCase()");
                    String queryForInvnumber = String.valueOf(charSequence).toLowerCase();
                    Intrinsics.checkNotNullExpressionValue(queryForInvnumber, "(this as java.lang.String).toLowerCase()");
                    // Example: query "Ab" becomes "ab" and matches invnumber "INV-AB12" through
                    // "inv-ab12"; the later fields of that receipt are then not read.
                    if (StringsKt.contains(lowerInvnumber, queryForInvnumber, false)) {
                        matches.add(next);
                    } else {
                        String specialcode = receiptVO.getSpecialcode();
                        // specialcode is read, and must be non-null, only when invnumber missed;
                        // paiddate is likewise read only after both earlier fields missed.
                        Intrinsics.checkNotNull(specialcode);
                        String lowerSpecialcode = specialcode.toLowerCase();
                        Intrinsics.checkNotNullExpressionValue(lowerSpecialcode, "(this as java.lang.String).toLowerCase()");
                        String queryForSpecialcode = String.valueOf(charSequence).toLowerCase();
                        Intrinsics.checkNotNullExpressionValue(queryForSpecialcode, "(this as java.lang.String).toLowerCase()");
                        if (StringsKt.contains(lowerSpecialcode, queryForSpecialcode, false)) {
                            matches.add(next);
                        } else {
                            String paiddate = receiptVO.getPaiddate();
                            Intrinsics.checkNotNull(paiddate);
                            String lowerPaiddate = paiddate.toLowerCase();
                            Intrinsics.checkNotNullExpressionValue(lowerPaiddate, "(this as java.lang.String).toLowerCase()");
                            String queryForPaiddate = String.valueOf(charSequence).toLowerCase();
                            Intrinsics.checkNotNullExpressionValue(queryForPaiddate, "(this as java.lang.String).toLowerCase()");
                            if (StringsKt.contains(lowerPaiddate, queryForPaiddate, false)) {
                                matches.add(next);
                            }
                        }
                    }
                }
                // The matches are copied into a new list before the adapter receives them.
                this.activity.adapter().setItems(CollectionsKt.toList((List) matches));
            }
        } else {
            this.activity.adapter().setItems((List<ActivePlanVO>) (List) this.activity.receipts);
        }
    }
}
