/*
 * Gson target whose "data" object is read into a TicketVO, alongside the inherited code, message
 * and error list.
 */
package com.welvemex.customer.networks.responses;

import com.welvemex.customer.modelVO.TicketVO;

import com.google.gson.annotations.SerializedName;

public final class TicketResponse extends BaseResponse {


	@SerializedName("data")
	private TicketVO data;


	public final TicketVO getData() {
		return data;
	}

	public final void setData(TicketVO data) {
		this.data = data;
	}
}
