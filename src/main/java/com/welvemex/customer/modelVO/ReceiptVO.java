/*
 * Gson builds one ReceiptVO per row of the receipt list, matching the key on each field, and the
 * accessors only read and replace fields. Its keys are a subset of InvoiceDetailVO's, without
 * issue or expiry dates and without the paid flag, which leaves paidDesc as the only paid-state
 * value here.
 */
package com.welvemex.customer.modelVO;

import java.io.Serializable;
import com.google.gson.annotations.SerializedName;

/**
 * One receipt (a paid invoice).
 */
public final class ReceiptVO implements Serializable {

	/**
	 * This is the value ReceiptDetailRequest sends back to fetch this receipt's detail.
	 */
	@SerializedName("invnumber")
	private String invnumber;

	@SerializedName("specialcode")
	private String specialcode;

	@SerializedName("paiddate")
	private String paiddate;

	@SerializedName("paidDesc")
	private String paidDesc;

	@SerializedName("totalcost")
	private String totalcost;

	public final String getInvnumber() {
		return invnumber;
	}

	public final String getSpecialcode() {
		return specialcode;
	}

	public final String getPaiddate() {
		return paiddate;
	}

	public final String getPaidDesc() {
		return paidDesc;
	}

	public final String getTotalcost() {
		return totalcost;
	}

	public final void setInvnumber(String invnumber) {
		this.invnumber = invnumber;
	}

	public final void setSpecialcode(String specialcode) {
		this.specialcode = specialcode;
	}

	public final void setPaiddate(String paiddate) {
		this.paiddate = paiddate;
	}

	public final void setPaidDesc(String paidDesc) {
		this.paidDesc = paidDesc;
	}

	public final void setTotalcost(String totalcost) {
		this.totalcost = totalcost;
	}
}
