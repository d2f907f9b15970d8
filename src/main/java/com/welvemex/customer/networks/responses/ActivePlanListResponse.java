package com.welvemex.customer.networks.responses;

import com.welvemex.customer.modelVO.ActivePlanVO;

import java.util.ArrayList;
import java.util.List;

import q6.b_2;

/**
 * List response for ActivePlanVO entries; data starts as an empty list.
 */
public final class ActivePlanListResponse extends BaseResponse {

	@b_2("data")
	private List<ActivePlanVO> data = new ArrayList<>();


	/**
	 * Returns the stored list itself, so changes made by callers show up here. Returns null after
	 * setData(null).
	 */
	public final List<ActivePlanVO> getData() {
		return data;
	}

	public final void setData(List<ActivePlanVO> data) {
		this.data = data;
	}
}
