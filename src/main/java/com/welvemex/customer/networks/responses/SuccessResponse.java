package com.welvemex.customer.networks.responses;

import q6.b_2;

/**
 * Payload is a plain string.
 */
public final class SuccessResponse extends BaseResponse {


	/**
	 * Defaults to "" rather than null.
	 */
	@b_2("data")
	private String data = "";


	public final String getData() {
		return data;
	}

	public final void setData(String data) {
		this.data = data;
	}
}
