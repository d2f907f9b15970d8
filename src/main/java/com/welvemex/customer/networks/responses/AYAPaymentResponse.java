/*
 * Gson target for a reply whose "data" object becomes an AYAPaymentVO, next to the code, message
 * and error list inherited from BaseResponse.
 */
package com.welvemex.customer.networks.responses;

import com.welvemex.customer.modelVO.AYAPaymentVO;

import com.google.gson.annotations.SerializedName;

public final class AYAPaymentResponse extends BaseResponse {


	@SerializedName("data")
	private AYAPaymentVO data;


	public final AYAPaymentVO getData() {
		return data;
	}

	public final void setData(AYAPaymentVO data) {
		this.data = data;
	}
}
