/*
 * Gson target for a reply whose "data" array becomes a list of ActivePlanVO, plus the inherited
 * status fields.
 */
package com.welvemex.customer.networks.responses;

import com.welvemex.customer.modelVO.ActivePlanVO;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public final class ActivePlanListResponse extends BaseResponse {

	/**
	 * Starts as an empty list, so a reply without "data" yields no items rather than null; setData
	 * can still store null.
	 */
	@SerializedName("data")
	private List<ActivePlanVO> data = new ArrayList<>();


	public final List<ActivePlanVO> getData() {
		return data;
	}

	public final void setData(List<ActivePlanVO> data) {
		this.data = data;
	}
}
