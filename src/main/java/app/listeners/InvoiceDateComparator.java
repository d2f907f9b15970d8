package app.listeners;

import com.welvemex.customer.modelVO.InvoiceVO;

import app.resources.DateUtils;

import java.util.Comparator;

/**
 * Orders invoices by issue date, ascending as defined by DateUtils.compareValues.
 */
public final class InvoiceDateComparator<T> implements Comparator {
    public final int compare(Object obj, Object obj2) {
        return DateUtils.compareValues(((InvoiceVO) obj).getIssueDate(), ((InvoiceVO) obj2).getIssueDate());
    }
}
