/*
 * Reply whose "data" is a plain string, which is empty by default when the key is missing.
 */
package com.welvemex.customer.networks.responses;

import com.google.gson.annotations.SerializedName;

public final class SuccessResponse extends BaseResponse {


	@SerializedName("data")
	private String data = "";


	public final String getData() {
		return data;
	}

	public final void setData(String data) {
		this.data = data;
	}
}
