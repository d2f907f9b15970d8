/*
 * Outer reply holding SupportBody under "data"; data is null when that key is absent.
 */
package com.welvemex.customer.networks.responses;

import com.google.gson.annotations.SerializedName;

public final class SupportResponse extends BaseResponse {


	@SerializedName("data")
	private SupportBody data;


	public final SupportBody getData() {
		return data;
	}

	public final void setData(SupportBody body) {
		data = body;
	}
}
