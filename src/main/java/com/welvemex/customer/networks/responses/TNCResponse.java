package com.welvemex.customer.networks.responses;

import q6.b_2;

/**
 * Wraps a TNCBody; data is null until set.
 */
public final class TNCResponse extends BaseResponse {


	@b_2("data")
	private TNCBody data;

	public final TNCBody getData() {
		return data;
	}

	public final void setData(TNCBody data) {
		this.data = data;
	}
}
