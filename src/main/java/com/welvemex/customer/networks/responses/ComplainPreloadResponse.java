/*
 * Outer reply for the complaint preload, holding ComplainPreloadBody under "data", which stays
 * null if that key is missing.
 */
package com.welvemex.customer.networks.responses;

import com.google.gson.annotations.SerializedName;

public final class ComplainPreloadResponse extends BaseResponse {


	@SerializedName("data")
	private ComplainPreloadBody data;


	public final ComplainPreloadBody getData() {
		return data;
	}

	public final void setData(ComplainPreloadBody data) {
		this.data = data;
	}
}
