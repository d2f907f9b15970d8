package com.welvemex.customer.networks.requests;

/**
 * Body of customer/invoice; the customer comes from the headers.
 */
public final class InvoiceListRequest {
}
