/*
 * Gson target for a reply whose "data" object becomes an InvoiceDetailVO, next to the inherited
 * code, message and error list.
 */
package com.welvemex.customer.networks.responses;

import com.welvemex.customer.modelVO.InvoiceDetailVO;

import com.google.gson.annotations.SerializedName;

public final class InvoiceDetailResponse extends BaseResponse {


	@SerializedName("data")
	private InvoiceDetailVO data;

	public final InvoiceDetailVO getData() {
		return data;
	}

	public final void setData(InvoiceDetailVO data) {
		this.data = data;
	}
}
