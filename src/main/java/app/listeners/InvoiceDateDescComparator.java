package app.listeners;

import com.welvemex.customer.modelVO.InvoiceVO;

import kotlin.comparisons.ComparisonsKt;

import java.util.Comparator;

/**
 * Same comparison with the arguments swapped, giving descending issue-date order.
 */
public final class InvoiceDateDescComparator<T> implements Comparator {
    public final int compare(Object obj, Object obj2) {
        return ComparisonsKt.compareValues(((InvoiceVO) obj2).getIssueDate(), ((InvoiceVO) obj).getIssueDate());
    }
}
