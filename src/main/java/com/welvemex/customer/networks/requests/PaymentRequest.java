package com.welvemex.customer.networks.requests;

import com.google.gson.annotations.SerializedName;

/**
 * CB and AYA payment of one invoice; paymentType is the payment type's code and phoneNo the
 * phone the type asks for (empty when it asks none).
 */
public final class PaymentRequest {

	@SerializedName("invnumber")
	private String invnumber;

	@SerializedName("paymentType")
	private String paymentType;

	@SerializedName("phoneNo")
	private String phoneNo;

	public PaymentRequest() {
	}

	public PaymentRequest(String invnumber, String paymentType, String phoneNo) {
		this.invnumber = invnumber;
		this.paymentType = paymentType;
		this.phoneNo = phoneNo;
	}

	public final String getInvnumber() {
		return invnumber;
	}

	public final String getPaymentType() {
		return paymentType;
	}

	public final String getPhoneNo() {
		return phoneNo;
	}

	public final void setInvnumber(String invnumber) {
		this.invnumber = invnumber;
	}

	public final void setPaymentType(String paymentType) {
		this.paymentType = paymentType;
	}

	public final void setPhoneNo(String phoneNo) {
		this.phoneNo = phoneNo;
	}
}
