/*
 * Gson writes this one-field body under the key referenceNo; the no-argument constructor leaves
 * the field null until setReferenceNo is called.
 */
package com.welvemex.customer.networks.requests;

import com.google.gson.annotations.SerializedName;

/**
 * Asks for the QR image of a CB payment.
 */
public final class CBPaymentQRDownloadRequest {

	@SerializedName("referenceNo")
	private String referenceNo;

	public CBPaymentQRDownloadRequest() {
	}

	public CBPaymentQRDownloadRequest(String referenceNo) {
		this.referenceNo = referenceNo;
	}

	public final String getReferenceNo() {
		return referenceNo;
	}

	public final void setReferenceNo(String referenceNo) {
		this.referenceNo = referenceNo;
	}
}
