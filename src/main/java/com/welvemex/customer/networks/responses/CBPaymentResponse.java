package com.welvemex.customer.networks.responses;

import com.welvemex.customer.modelVO.CBPaymentVO;

import q6.b_2;

/**
 * Single CBPaymentVO payload; null until set.
 */
public final class CBPaymentResponse extends BaseResponse {


	@b_2("data")
	private CBPaymentVO data;

	public final CBPaymentVO getData() {
		return data;
	}

	public final void setData(CBPaymentVO data) {
		this.data = data;
	}
}
