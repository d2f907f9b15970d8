package com.welvemex.customer.networks.responses;

import q6.b_2;

/**
 * Wraps a PlanByBandWidthBody; data is null until set.
 */
public final class PlanByBandWidthResponse extends BaseResponse {


	@b_2("data")
	private PlanByBandWidthBody data;


	public final PlanByBandWidthBody getData() {
		return data;
	}

	public final void setData(PlanByBandWidthBody body) {
		data = body;
	}
}
