package com.welvemex.customer.networks.responses;

import q6.b_2;

/**
 * Wraps a SupportBody; data is null until set.
 */
public final class SupportResponse extends BaseResponse {


	@b_2("data")
	private SupportBody data;


	public final SupportBody getData() {
		return data;
	}

	public final void setData(SupportBody body) {
		data = body;
	}
}
