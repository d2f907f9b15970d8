/*
 * Gson target for a reply whose "data" object becomes a CBPaymentVO; it has the same shape as
 * CBPaymentResponse but is a separate type.
 */
package com.welvemex.customer.networks.responses;

import com.welvemex.customer.modelVO.CBPaymentVO;

import com.google.gson.annotations.SerializedName;

public final class CBPaymentQRDownloadQRResponse extends BaseResponse {


	@SerializedName("data")
	private CBPaymentVO data;


	public final CBPaymentVO getData() {
		return data;
	}

	public final void setData(CBPaymentVO data) {
		this.data = data;
	}
}
