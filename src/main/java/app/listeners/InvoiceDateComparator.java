package app.listeners;

import com.welvemex.customer.modelVO.InvoiceVO;

import kotlin.comparisons.ComparisonsKt;

import java.util.Comparator;

/**
 * Orders invoices by issue date, ascending as defined by ComparisonsKt.compareValues.
 */
public final class InvoiceDateComparator<T> implements Comparator {
    public final int compare(Object first, Object second) {
        return ComparisonsKt.compareValues(((InvoiceVO) first).getIssueDate(), ((InvoiceVO) second).getIssueDate());
    }
}
