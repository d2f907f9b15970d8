package com.welvemex.customer.networks.requests;

/**
 * A body with no fields (sent as {}).
 */
public final class EmptyRequest {
}
