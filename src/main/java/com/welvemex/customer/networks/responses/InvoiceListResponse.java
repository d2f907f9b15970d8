/*
 * Gson target for a reply whose "data" array becomes a list of InvoiceVO.
 */
package com.welvemex.customer.networks.responses;

import com.welvemex.customer.modelVO.InvoiceVO;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public final class InvoiceListResponse extends BaseResponse {

	/**
	 * Empty by default, so a missing "data" key gives no invoices instead of null; setData may
	 * still store null.
	 */
	@SerializedName("data")
	private List<InvoiceVO> data = new ArrayList<>();


	public final List<InvoiceVO> getData() {
		return data;
	}

	public final void setData(List<InvoiceVO> data) {
		this.data = data;
	}
}
