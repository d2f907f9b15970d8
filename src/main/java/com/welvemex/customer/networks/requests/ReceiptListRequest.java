package com.welvemex.customer.networks.requests;

/**
 * Body of customer/receipt; the customer comes from the headers.
 */
public final class ReceiptListRequest {
}
