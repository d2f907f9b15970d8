package com.welvemex.customer.networks.responses;

import com.welvemex.customer.modelVO.TicketVO;

import q6.b_2;

/**
 * Single TicketVO payload; null until set.
 */
public final class TicketResponse extends BaseResponse {


	@b_2("data")
	private TicketVO data;


	public final TicketVO getData() {
		return data;
	}

	public final void setData(TicketVO data) {
		this.data = data;
	}
}
