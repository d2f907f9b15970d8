/*
 * Gson fills this holder from an invoice-detail reply by matching each @SerializedName key to the
 * field under it, and the getters and setters only read and replace fields, with no checks or
 * conversion. Dates and the total stay as the server's text, so any formatting or arithmetic on
 * them happens elsewhere. It carries all seven keys of InvoiceVO and adds paiddate, invoiceUrl,
 * paymentInfo and the charges.
 */
package com.welvemex.customer.modelVO;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import com.google.gson.annotations.SerializedName;

/**
 * One invoice with its charges, the text of its info dialog (paymentInfo, may hold HTML)
 * and the URL its download control fetches.
 */
public final class InvoiceDetailVO implements Serializable {

	@SerializedName("invnumber")
	private String invnumber;

	@SerializedName("specialcode")
	private String specialcode;

	@SerializedName("issueDate")
	private String issueDate;

	@SerializedName("expirationdate")
	private String expirationdate;

	@SerializedName("paiddate")
	private String paiddate;

	@SerializedName("totalcost")
	private String totalcost;

	/**
	 * Boxed Integer, so a reply without this key leaves it null rather than 0, and unboxing that
	 * null throws a NullPointerException.
	 */
	@SerializedName("paid")
	private Integer paid;

	@SerializedName("paidDesc")
	private String paidDesc;

	@SerializedName("invoiceUrl")
	private String invoiceUrl;

	@SerializedName("paymentInfo")
	private String paymentInfo;

	/**
	 * Starts empty, so a reply without chargesList still yields a list to iterate; setChargesList
	 * can still put null here.
	 */
	@SerializedName("chargesList")
	private List<ChargesVO> chargesList = new ArrayList<>();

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

	public final String getPaiddate() {
		return paiddate;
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

	public final String getInvoiceUrl() {
		return invoiceUrl;
	}

	public final String getPaymentInfo() {
		return paymentInfo;
	}

	/**
	 * Returns the held list itself, not a copy, so adding to or removing from the result changes
	 * this object.
	 */
	public final List<ChargesVO> getChargesList() {
		return chargesList;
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

	public final void setPaiddate(String paiddate) {
		this.paiddate = paiddate;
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

	public final void setInvoiceUrl(String invoiceUrl) {
		this.invoiceUrl = invoiceUrl;
	}

	public final void setPaymentInfo(String paymentInfo) {
		this.paymentInfo = paymentInfo;
	}

	public final void setChargesList(List<ChargesVO> chargesList) {
		this.chargesList = chargesList;
	}
}
