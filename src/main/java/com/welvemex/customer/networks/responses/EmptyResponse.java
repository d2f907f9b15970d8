/*
 * Adds nothing to BaseResponse, so only the code, message and errors are read.
 */
package com.welvemex.customer.networks.responses;

public final class EmptyResponse extends BaseResponse {
}
