/*
 * Contents of PlanByBandWidthResponse's "data", holding a plan list; it extends BaseResponse, so
 * nested status fields are read too.
 */
package com.welvemex.customer.networks.responses;

import com.welvemex.customer.modelVO.PlanListVO;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public final class PlanByBandWidthBody extends BaseResponse {


	/**
	 * Empty by default when "planList" is missing.
	 */
	@SerializedName("planList")
	private List<PlanListVO> planList = new ArrayList<>();


	public final List<PlanListVO> getPlanList() {
		return planList;
	}

	public final void setPlanList(List<PlanListVO> planList) {
		this.planList = planList;
	}
}
