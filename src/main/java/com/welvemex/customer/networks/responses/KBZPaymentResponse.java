/*
 * Gson target mapping the reply's "data" object to a KBZPaymentVO together with the inherited
 * status fields; it is null if absent.
 */
package com.welvemex.customer.networks.responses;

import com.welvemex.customer.modelVO.KBZPaymentVO;

import com.google.gson.annotations.SerializedName;

public final class KBZPaymentResponse extends BaseResponse {

	@SerializedName("data")
	private KBZPaymentVO data;

	public final KBZPaymentVO getData() {
		return data;
	}

	public final void setData(KBZPaymentVO data) {
		this.data = data;
	}
}
