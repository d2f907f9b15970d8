package com.welvemex.customer.networks.responses;

import q6.b_2;

/**
 * Wraps a ChangePlanPreloadBody; data is null until set.
 */
public final class ChangePlanPreloadResponse extends BaseResponse {


	@b_2("data")
	private ChangePlanPreloadBody data;


	public final ChangePlanPreloadBody getData() {
		return data;
	}

	public final void setData(ChangePlanPreloadBody body) {
		data = body;
	}
}
