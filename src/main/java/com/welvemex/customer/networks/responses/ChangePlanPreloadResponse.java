/*
 * Outer reply for the change-plan preload; its "data" object is parsed into ChangePlanPreloadBody
 * and is null when absent.
 */
package com.welvemex.customer.networks.responses;

import com.google.gson.annotations.SerializedName;

public final class ChangePlanPreloadResponse extends BaseResponse {


	@SerializedName("data")
	private ChangePlanPreloadBody data;


	public final ChangePlanPreloadBody getData() {
		return data;
	}

	public final void setData(ChangePlanPreloadBody body) {
		data = body;
	}
}
