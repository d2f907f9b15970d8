/*
 * Holds one complaint ticket read by Gson. Every value, identifiers and date included, is kept as
 * a String and exposed through a getter and setter pair. The @SerializedName keys, not the field
 * names, must match the JSON, so a changed key leaves that field null.
 */
package com.welvemex.customer.modelVO;

import java.io.Serializable;
import com.google.gson.annotations.SerializedName;

/**
 * One ticket of the complaint history.
 */
public final class ComplainVO implements Serializable {

	/**
	 * The id and the number come from two separate keys. Both are text, so any leading zeros
	 * survive.
	 */
	@SerializedName("ticketId")
	private String ticketId;

	@SerializedName("ticketNumber")
	private String ticketNumber;

	@SerializedName("serviceId")
	private String serviceId;

	/**
	 * Kept as the server's text, so no date parsing or time zone applies here.
	 */
	@SerializedName("complainDate")
	private String complainDate;

	/**
	 * A text form of the plan, not a reference to an ActivePlanVO object.
	 */
	@SerializedName("activePlanText")
	private String activePlanText;

	@SerializedName("complainCategoryText")
	private String complainCategoryText;

	@SerializedName("complainMessage")
	private String complainMessage;

	/**
	 * Status arrives as display text rather than a code, so this class does no status mapping.
	 */
	@SerializedName("ticketStatusDesc")
	private String ticketStatusDesc;

	/**
	 * Gson leaves this null when the reply has no callCenterAnswer key.
	 */
	@SerializedName("callCenterAnswer")
	private String callCenterAnswer;

	public final String getTicketId() {
		return ticketId;
	}

	public final String getTicketNumber() {
		return ticketNumber;
	}

	public final String getServiceId() {
		return serviceId;
	}

	public final String getComplainDate() {
		return complainDate;
	}

	public final String getActivePlanText() {
		return activePlanText;
	}

	public final String getComplainCategoryText() {
		return complainCategoryText;
	}

	public final String getComplainMessage() {
		return complainMessage;
	}

	public final String getTicketStatusDesc() {
		return ticketStatusDesc;
	}

	public final String getCallCenterAnswer() {
		return callCenterAnswer;
	}

	public final void setTicketId(String ticketId) {
		this.ticketId = ticketId;
	}

	public final void setTicketNumber(String ticketNumber) {
		this.ticketNumber = ticketNumber;
	}

	public final void setServiceId(String serviceId) {
		this.serviceId = serviceId;
	}

	public final void setComplainDate(String complainDate) {
		this.complainDate = complainDate;
	}

	public final void setActivePlanText(String activePlanText) {
		this.activePlanText = activePlanText;
	}

	public final void setComplainCategoryText(String complainCategoryText) {
		this.complainCategoryText = complainCategoryText;
	}

	public final void setComplainMessage(String complainMessage) {
		this.complainMessage = complainMessage;
	}

	public final void setTicketStatusDesc(String ticketStatusDesc) {
		this.ticketStatusDesc = ticketStatusDesc;
	}

	public final void setCallCenterAnswer(String callCenterAnswer) {
		this.callCenterAnswer = callCenterAnswer;
	}
}
