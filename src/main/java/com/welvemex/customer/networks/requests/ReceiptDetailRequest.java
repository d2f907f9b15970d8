/*
 * Gson sends invnumber as the only key, the same value a ReceiptVO row carries; the no-argument
 * constructor leaves it null until it is set.
 */
package com.welvemex.customer.networks.requests;

import com.google.gson.annotations.SerializedName;

/**
 * Names the paid invoice whose detail is asked for.
 */
public final class ReceiptDetailRequest {

	@SerializedName("invnumber")
	private String invnumber;

	public ReceiptDetailRequest() {
	}

	public ReceiptDetailRequest(String invnumber) {
		this.invnumber = invnumber;
	}

	public final String getInvnumber() {
		return invnumber;
	}

	public final void setInvnumber(String invnumber) {
		this.invnumber = invnumber;
	}
}
