package com.welvemex.customer.networks.responses;

import q6.b_2;

/**
 * Wraps a ComplainPreloadBody; data is null until set.
 */
public final class ComplainPreloadResponse extends BaseResponse {


	@b_2("data")
	private ComplainPreloadBody data;


	public final ComplainPreloadBody getData() {
		return data;
	}

	public final void setData(ComplainPreloadBody data) {
		this.data = data;
	}
}
