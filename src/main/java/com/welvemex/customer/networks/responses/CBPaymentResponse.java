/*
 * Gson target mapping the reply's "data" object to a CBPaymentVO next to the inherited status
 * fields; data is null when that key is absent.
 */
package com.welvemex.customer.networks.responses;

import com.welvemex.customer.modelVO.CBPaymentVO;

import com.google.gson.annotations.SerializedName;

public final class CBPaymentResponse extends BaseResponse {


	@SerializedName("data")
	private CBPaymentVO data;

	public final CBPaymentVO getData() {
		return data;
	}

	public final void setData(CBPaymentVO data) {
		this.data = data;
	}
}
