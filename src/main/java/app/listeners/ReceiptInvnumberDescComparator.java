/*
 * Orders ReceiptVO objects by invnumber in descending order by swapping the arguments to
 * compareValues, so null invnumbers come last.
 */
package app.listeners;

import kotlin.comparisons.ComparisonsKt;
import com.welvemex.customer.modelVO.ReceiptVO;

import java.util.Comparator;

public final class ReceiptInvnumberDescComparator<T> implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        return ComparisonsKt.compareValues(((ReceiptVO) second).getInvnumber(), ((ReceiptVO) first).getInvnumber());
    }
}
