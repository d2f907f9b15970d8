/*
 * Carries the CB payment data read by Gson. Every value is kept as text, so this class does no
 * number parsing or rounding.
 */
package com.welvemex.customer.modelVO;

import java.io.Serializable;
import com.google.gson.annotations.SerializedName;

/**
 * CB payment data; qrImage is the QR image (URL or data URI) that downloadQR returns.
 */
public final class CBPaymentVO implements Serializable {

	@SerializedName("invnumber")
	private String invnumber;

	/**
	 * Amount is a String, so any calculation needs the caller to parse it first.
	 */
	@SerializedName("amount")
	private String amount;

	@SerializedName("merchantName")
	private String merchantName;

	/**
	 * The reference number stays text, so any leading zeros are kept.
	 */
	@SerializedName("referenceNo")
	private String referenceNo;

	@SerializedName("qrImage")
	private String qrImage;

	public final String getInvnumber() {
		return invnumber;
	}

	public final String getAmount() {
		return amount;
	}

	public final String getMerchantName() {
		return merchantName;
	}

	public final String getReferenceNo() {
		return referenceNo;
	}

	public final String getQrImage() {
		return qrImage;
	}

	public final void setInvnumber(String invnumber) {
		this.invnumber = invnumber;
	}

	public final void setAmount(String amount) {
		this.amount = amount;
	}

	public final void setMerchantName(String merchantName) {
		this.merchantName = merchantName;
	}

	public final void setReferenceNo(String referenceNo) {
		this.referenceNo = referenceNo;
	}

	public final void setQrImage(String qrImage) {
		this.qrImage = qrImage;
	}
}
