/*
 * Orders ReceiptVO objects by invnumber in ascending string order; compareValues puts a null
 * invnumber before any non-null one, and "INV10" sorts before "INV9".
 */
package app.listeners;

import kotlin.comparisons.ComparisonsKt;
import com.welvemex.customer.modelVO.ReceiptVO;

import java.util.Comparator;

public final class ReceiptInvnumberComparator<T> implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        return ComparisonsKt.compareValues(((ReceiptVO) first).getInvnumber(), ((ReceiptVO) second).getInvnumber());
    }
}
