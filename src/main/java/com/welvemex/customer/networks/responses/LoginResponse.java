/*
 * Gson target whose "data" object is read into a UserVO, next to the inherited code, message and
 * errors.
 */
package com.welvemex.customer.networks.responses;

import com.welvemex.customer.modelVO.UserVO;

import com.google.gson.annotations.SerializedName;

public final class LoginResponse extends BaseResponse {


	@SerializedName("data")
	private UserVO data;


	public final UserVO getData() {
		return data;
	}

	public final void setData(UserVO data) {
		this.data = data;
	}
}
