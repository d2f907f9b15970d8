/*
 * Contents of ComplainPreloadResponse's "data": active plans and complaint categories. It extends
 * BaseResponse, so status fields nested inside data are also read.
 */
package com.welvemex.customer.networks.responses;

import com.welvemex.customer.modelVO.ActivePlanVO;
import com.welvemex.customer.modelVO.CategoryComplainVO;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public final class ComplainPreloadBody extends BaseResponse {


	/**
	 * Both lists start empty, so a missing key leaves an empty list instead of null.
	 */
	@SerializedName("activePlanList")
	private List<ActivePlanVO> activePlanList = new ArrayList<>();

	/**
	 * The JSON key "complainCategoryList" maps to categoryComplainList, which puts the words in a
	 * different order.
	 */
	@SerializedName("complainCategoryList")
	private List<CategoryComplainVO> categoryComplainList = new ArrayList<>();


	public final List<ActivePlanVO> getActivePlanList() {
		return activePlanList;
	}

	public final List<CategoryComplainVO> getCategoryComplainList() {
		return categoryComplainList;
	}

	public final void setActivePlanList(List<ActivePlanVO> activePlanList) {
		this.activePlanList = activePlanList;
	}

	public final void setCategoryComplainList(List<CategoryComplainVO> categoryComplainList) {
		this.categoryComplainList = categoryComplainList;
	}
}
