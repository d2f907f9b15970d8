package com.welvemex.customer.networks.responses;

import com.welvemex.customer.modelVO.UserVO;

import q6.b_2;

/**
 * Holds the UserVO payload; null until set.
 */
public final class LoginResponse extends BaseResponse {


	@b_2("data")
	private UserVO data;


	public final UserVO getData() {
		return data;
	}

	public final void setData(UserVO data) {
		this.data = data;
	}
}
