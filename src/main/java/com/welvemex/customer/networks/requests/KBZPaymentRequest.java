/*
 * The KBZ body carries only the invoice and the payment type's code, with no phone number, unlike
 * PaymentRequest. The two-argument constructor takes invnumber first, and because both are
 * strings, swapping them compiles and sends each value under the other's key.
 */
package com.welvemex.customer.networks.requests;

import com.google.gson.annotations.SerializedName;

/**
 * KBZ payment of one invoice; paymentType is the payment type's code.
 */
public final class KBZPaymentRequest {

	@SerializedName("invnumber")
	private String invnumber;

	@SerializedName("paymentType")
	private String paymentType;

	public KBZPaymentRequest() {
	}

	public KBZPaymentRequest(String invnumber, String paymentType) {
		this.invnumber = invnumber;
		this.paymentType = paymentType;
	}

	public final String getInvnumber() {
		return invnumber;
	}

	public final String getPaymentType() {
		return paymentType;
	}

	public final void setInvnumber(String invnumber) {
		this.invnumber = invnumber;
	}

	public final void setPaymentType(String paymentType) {
		this.paymentType = paymentType;
	}
}
