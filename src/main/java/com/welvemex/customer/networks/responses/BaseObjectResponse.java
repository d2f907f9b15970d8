/*
 * Generic reply whose "data" object is read as T; the class is not final, so other responses may
 * extend it.
 */
package com.welvemex.customer.networks.responses;

import com.google.gson.annotations.SerializedName;

public class BaseObjectResponse<T> extends BaseResponse {

	@SerializedName("data")
	private T data;


	public final T getData() {
		return data;
	}
}
