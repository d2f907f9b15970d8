/*
 * Gson fills one of these per row of the invoice list by matching each @SerializedName key to its
 * field, and the accessors only read and replace fields. It is the summary form of
 * InvoiceDetailVO, with no URL, payment text or charges, so showing those needs a separate detail
 * request keyed by invnumber.
 */
package com.welvemex.customer.modelVO;

import java.io.Serializable;
import com.google.gson.annotations.SerializedName;

/**
 * One invoice row. paid is 0 for unpaid; paidDesc is the label shown for it.
 */
public final class InvoiceVO implements Serializable {

	@SerializedName("invnumber")
	private String invnumber;

	@SerializedName("specialcode")
	private String specialcode;

	@SerializedName("issueDate")
	private String issueDate;

	@SerializedName("expirationdate")
	private String expirationdate;

	@SerializedName("totalcost")
	private String totalcost;

	/**
	 * Boxed Integer, so an absent key leaves null, and a test such as paid == 0 throws on unboxing
	 * unless null is checked first.
	 */
	@SerializedName("paid")
	private Integer paid;

	@SerializedName("paidDesc")
	private String paidDesc;

	public final String getInvnumber() {
		return invnumber;
	}

	public final String getSpecialcode() {
		return specialcode;
	}

	public final String getIssueDate() {
		return issueDate;
	}

	public final String getExpirationdate() {
		return expirationdate;
	}

	public final String getTotalcost() {
		return totalcost;
	}

	public final Integer getPaid() {
		return paid;
	}

	public final String getPaidDesc() {
		return paidDesc;
	}

	public final void setInvnumber(String invnumber) {
		this.invnumber = invnumber;
	}

	public final void setSpecialcode(String specialcode) {
		this.specialcode = specialcode;
	}

	public final void setIssueDate(String issueDate) {
		this.issueDate = issueDate;
	}

	public final void setExpirationdate(String expirationdate) {
		this.expirationdate = expirationdate;
	}

	public final void setTotalcost(String totalcost) {
		this.totalcost = totalcost;
	}

	public final void setPaid(Integer paid) {
		this.paid = paid;
	}

	public final void setPaidDesc(String paidDesc) {
		this.paidDesc = paidDesc;
	}
}
