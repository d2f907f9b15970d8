/*
 * Contents of the "data" object in ChangePlanPreloadResponse: bandwidth options, plans and a terms
 * text. It extends BaseResponse, so a responseCode, message or error list nested inside data is
 * read as well.
 */
package com.welvemex.customer.networks.responses;

import com.welvemex.customer.modelVO.BandWidthVO;
import com.welvemex.customer.modelVO.PlanListVO;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public final class ChangePlanPreloadBody extends BaseResponse {

	/**
	 * The key is spelled "bandWithList" to match the JSON; the annotation, not the field name,
	 * decides which key is read.
	 */
	@SerializedName("bandWithList")
	private List<BandWidthVO> bandWithList = new ArrayList<>();

	@SerializedName("planList")
	private List<PlanListVO> planList = new ArrayList<>();

	/**
	 * Defaults to an empty string when the key is missing, so callers can show it without a null
	 * check; both lists likewise start empty.
	 */
	@SerializedName("termsAndConditionsDesc")
	private String termsAndConditionsDesc = "";


	public final List<BandWidthVO> getBandWithList() {
		return bandWithList;
	}

	public final List<PlanListVO> getPlanList() {
		return planList;
	}

	public final String getTermsAndConditionsDesc() {
		return termsAndConditionsDesc;
	}

	public final void setBandWithList(List<BandWidthVO> bandWithList) {
		this.bandWithList = bandWithList;
	}

	public final void setPlanList(List<PlanListVO> planList) {
		this.planList = planList;
	}

	public final void setTermsAndConditionsDesc(String termsAndConditionsDesc) {
		this.termsAndConditionsDesc = termsAndConditionsDesc;
	}
}
