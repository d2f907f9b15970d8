/*
 * Outer reply whose "data" object is parsed into HomeBody; data is null when that key is absent.
 */
package com.welvemex.customer.networks.responses;

import com.google.gson.annotations.SerializedName;

public final class HomeResponse extends BaseResponse {


	@SerializedName("data")
	private HomeBody data;


	public final HomeBody getData() {
		return data;
	}

	public final void setData(HomeBody data) {
		this.data = data;
	}
}
