/*
 * Gson target for a reply whose "data" array becomes a list of ReceiptVO.
 */
package com.welvemex.customer.networks.responses;

import com.welvemex.customer.modelVO.ReceiptVO;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public final class ReceiptListResponse extends BaseResponse {

	/**
	 * Empty by default, so a reply without "data" gives an empty list.
	 */
	@SerializedName("data")
	private List<ReceiptVO> data = new ArrayList<>();


	public final List<ReceiptVO> getData() {
		return data;
	}

	public final void setData(List<ReceiptVO> data) {
		this.data = data;
	}
}
