/*
 * Orders invoices by issue date in the reverse of ascending order, by handing the second invoice's
 * date to ComparisonsKt.compareValues first.
 */
package app.listeners;

import com.welvemex.customer.modelVO.InvoiceVO;

import kotlin.comparisons.ComparisonsKt;

import java.util.Comparator;

public final class InvoiceDateDescComparator<T> implements Comparator {
    public final int compare(Object first, Object second) {
        return ComparisonsKt.compareValues(((InvoiceVO) second).getIssueDate(), ((InvoiceVO) first).getIssueDate());
    }
}
