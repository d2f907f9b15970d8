/*
 * Gson target whose "data" object is read into a TNCBody, next to the inherited code, message and
 * errors.
 */
package com.welvemex.customer.networks.responses;

import com.google.gson.annotations.SerializedName;

public final class TNCResponse extends BaseResponse {


	@SerializedName("data")
	private TNCBody data;

	public final TNCBody getData() {
		return data;
	}

	public final void setData(TNCBody data) {
		this.data = data;
	}
}
