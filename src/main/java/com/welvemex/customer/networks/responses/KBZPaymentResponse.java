package com.welvemex.customer.networks.responses;

import com.welvemex.customer.modelVO.KBZPaymentVO;

import q6.b_2;

/**
 * Single KBZPaymentVO payload; null until set.
 */
public final class KBZPaymentResponse extends BaseResponse {

	@b_2("data")
	private KBZPaymentVO data;

	public final KBZPaymentVO getData() {
		return data;
	}

	public final void setData(KBZPaymentVO data) {
		this.data = data;
	}
}
