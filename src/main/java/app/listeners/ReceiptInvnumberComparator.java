package app.listeners;

import app.resources.DateUtils;
import com.welvemex.customer.modelVO.ReceiptVO;

import java.util.Comparator;

/**
 * Orders receipts by invoice number, ascending. The comparison itself is delegated to
 * compareValues.
 */
public final class ReceiptInvnumberComparator<T> implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        return DateUtils.compareValues(((ReceiptVO) obj).getInvnumber(), ((ReceiptVO) obj2).getInvnumber());
    }
}
