package com.welvemex.customer.networks.responses;

import com.welvemex.customer.modelVO.AYAPaymentVO;

import q6.b_2;

/**
 * Response whose payload is a single AYAPaymentVO; data stays null until set.
 */
public final class AYAPaymentResponse extends BaseResponse {


	@b_2("data")
	private AYAPaymentVO data;


	/**
	 * Returns null when no payload has been set.
	 */
	public final AYAPaymentVO getData() {
		return data;
	}

	public final void setData(AYAPaymentVO data) {
		this.data = data;
	}
}
