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

/**
 * Filters the shown receipts as the search text changes.
 */
public final class ReceiptSearchWatcher implements TextWatcher {
    public final ReceiptActivity activity;

    public ReceiptSearchWatcher(ReceiptActivity receiptActivity) {
        this.activity = receiptActivity;
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i10, int i11, int i12) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i10, int i11, int i12) {
        // An empty query restores the full list.
        if (String.valueOf(charSequence).length() > 0) {
            // With no receipts loaded, a non-empty query leaves the adapter unchanged.
            if (this.activity.receipts.size() > 0) {
                Iterable iterable = this.activity.receipts;
                Collection arrayList = new ArrayList();
                Iterator it = iterable.iterator();
                while (it.hasNext()) {
                    // Fields are tried in order: invoice number, special code, paid date. The else
                    // chain adds each receipt at most once.
                    Object next = it.next();
                    ReceiptVO receiptVO = (ReceiptVO) next;
                    String invnumber = receiptVO.getInvnumber();
                    // A null field throws here. Special code and paid date are only read, and so
                    // only checked, when the earlier fields did not match.
                    Intrinsics.checkNotNull(invnumber);
                    // The no-argument toLowerCase uses the default locale. For example, the query
                    // "inv" matches "INV-12".
                    String lowerCase = invnumber.toLowerCase();
                    Intrinsics.checkNotNullExpressionValue(lowerCase, "(this as java.lang.String).toLowerCase()");
                    String lowerCase2 = String.valueOf(charSequence).toLowerCase();
                    Intrinsics.checkNotNullExpressionValue(lowerCase2, "(this as java.lang.String).toLowerCase()");
                    if (StringsKt.contains(lowerCase, lowerCase2, false)) {
                        arrayList.add(next);
                    } else {
                        String specialcode = receiptVO.getSpecialcode();
                        Intrinsics.checkNotNull(specialcode);
                        String lowerCase3 = specialcode.toLowerCase();
                        Intrinsics.checkNotNullExpressionValue(lowerCase3, "(this as java.lang.String).toLowerCase()");
                        String lowerCase4 = String.valueOf(charSequence).toLowerCase();
                        Intrinsics.checkNotNullExpressionValue(lowerCase4, "(this as java.lang.String).toLowerCase()");
                        if (StringsKt.contains(lowerCase3, lowerCase4, false)) {
                            arrayList.add(next);
                        } else {
                            String paiddate = receiptVO.getPaiddate();
                            Intrinsics.checkNotNull(paiddate);
                            String lowerCase5 = paiddate.toLowerCase();
                            Intrinsics.checkNotNullExpressionValue(lowerCase5, "(this as java.lang.String).toLowerCase()");
                            String lowerCase6 = String.valueOf(charSequence).toLowerCase();
                            Intrinsics.checkNotNullExpressionValue(lowerCase6, "(this as java.lang.String).toLowerCase()");
                            if (StringsKt.contains(lowerCase5, lowerCase6, false)) {
                                arrayList.add(next);
                            }
                        }
                    }
                }
                this.activity.adapter().setItems(CollectionsKt.toList((List) arrayList));
            }
        } else {
            // The activity's list itself is passed, not a filtered copy.
            this.activity.adapter().setItems((List<ActivePlanVO>) (List) this.activity.receipts);
        }
    }
}
