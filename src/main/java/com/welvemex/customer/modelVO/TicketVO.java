/*
 * Gson reads the saved ticket's id and number from the reply, and both are strings.
 */
package com.welvemex.customer.modelVO;

import java.io.Serializable;
import com.google.gson.annotations.SerializedName;

/**
 * The ticket that createOrUpdate saved.
 */
public final class TicketVO implements Serializable {

	/**
	 * This value can be passed back as TicketCreateUpdateRequest's ticketId to update the same
	 * ticket instead of making a new one.
	 */
	@SerializedName("ticketId")
	private String ticketId;

	@SerializedName("ticketNumber")
	private String ticketNumber;

	public final String getTicketId() {
		return ticketId;
	}

	public final String getTicketNumber() {
		return ticketNumber;
	}

	public final void setTicketId(String ticketId) {
		this.ticketId = ticketId;
	}

	public final void setTicketNumber(String ticketNumber) {
		this.ticketNumber = ticketNumber;
	}
}
