package com.welvemex.customer.networks.responses;

import q6.b_2;

/**
 * Generic single-object response. The class is not final, so subclasses inherit data and getData.
 */
public class BaseObjectResponse<T> extends BaseResponse {

	@b_2("data")
	private T data;


	/**
	 * Returns null until data is populated, since there is no setter.
	 */
	public final T getData() {
		return data;
	}
}
