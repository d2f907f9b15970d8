/*
 * Outer reply holding PlanByBandWidthBody under the "data" key; data stays null when that key is
 * absent.
 */
package com.welvemex.customer.networks.responses;

import com.google.gson.annotations.SerializedName;

public final class PlanByBandWidthResponse extends BaseResponse {


	@SerializedName("data")
	private PlanByBandWidthBody data;


	public final PlanByBandWidthBody getData() {
		return data;
	}

	public final void setData(PlanByBandWidthBody body) {
		data = body;
	}
}
