package com.welvemex.customer.networks.responses;

import com.welvemex.customer.modelVO.InvoiceDetailVO;

import q6.b_2;

/**
 * Single InvoiceDetailVO payload; null until set.
 */
public final class InvoiceDetailResponse extends BaseResponse {


	@b_2("data")
	private InvoiceDetailVO data;

	public final InvoiceDetailVO getData() {
		return data;
	}

	public final void setData(InvoiceDetailVO data) {
		this.data = data;
	}
}
