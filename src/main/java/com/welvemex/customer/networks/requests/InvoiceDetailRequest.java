/*
 * Gson writes invnumber as the only key. It is the same string InvoiceVO and InvoiceDetailVO
 * carry, passed through unchanged with no check for null or empty.
 */
package com.welvemex.customer.networks.requests;

import com.google.gson.annotations.SerializedName;

/**
 * Names the invoice whose detail is asked for.
 */
public final class InvoiceDetailRequest {

	@SerializedName("invnumber")
	private String invnumber;

	public InvoiceDetailRequest() {
	}

	public InvoiceDetailRequest(String invnumber) {
		this.invnumber = invnumber;
	}

	public final String getInvnumber() {
		return invnumber;
	}

	public final void setInvnumber(String invnumber) {
		this.invnumber = invnumber;
	}
}
