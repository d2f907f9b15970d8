package com.welvemex.customer.networks.responses;

import com.welvemex.customer.modelVO.ProfileVO;

import q6.b_2;

/**
 * Single ProfileVO payload; null until set.
 */
public final class ProfileResponse extends BaseResponse {


	@b_2("data")
	private ProfileVO data;


	public final ProfileVO getData() {
		return data;
	}

	public final void setData(ProfileVO body) {
		data = body;
	}
}
