package com.welvemex.customer.networks.responses;

import q6.b_2;

/**
 * Wraps a HomeBody; data is null until set.
 */
public final class HomeResponse extends BaseResponse {


	@b_2("data")
	private HomeBody data;


	public final HomeBody getData() {
		return data;
	}

	public final void setData(HomeBody data) {
		this.data = data;
	}
}
