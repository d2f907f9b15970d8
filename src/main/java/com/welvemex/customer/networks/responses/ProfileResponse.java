/*
 * Gson target whose "data" object is read into a ProfileVO alongside the inherited status fields.
 */
package com.welvemex.customer.networks.responses;

import com.welvemex.customer.modelVO.ProfileVO;

import com.google.gson.annotations.SerializedName;

public final class ProfileResponse extends BaseResponse {


	@SerializedName("data")
	private ProfileVO data;


	public final ProfileVO getData() {
		return data;
	}

	public final void setData(ProfileVO body) {
		data = body;
	}
}
