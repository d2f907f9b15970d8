/*
 * Gson target for a reply whose "data" array is read as a list of PendingPlanVO.
 */
package com.welvemex.customer.networks.responses;

import com.welvemex.customer.modelVO.PendingPlanVO;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public final class PendingPlanListResponse extends BaseResponse {

	/**
	 * Starts as an empty list, so a reply without "data" has no items; setData may still store
	 * null.
	 */
	@SerializedName("data")
	private List<PendingPlanVO> data = new ArrayList<>();


	public final List<PendingPlanVO> getData() {
		return data;
	}

	public final void setData(List<PendingPlanVO> data) {
		this.data = data;
	}
}
