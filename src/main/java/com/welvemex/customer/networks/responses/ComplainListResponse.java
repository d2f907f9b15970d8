/*
 * Gson target for a reply whose "data" array becomes a list of ComplainVO.
 */
package com.welvemex.customer.networks.responses;

import com.welvemex.customer.modelVO.ComplainVO;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public final class ComplainListResponse extends BaseResponse {

	/**
	 * Maps the "data" key to a field named complainList; it starts empty, so a missing key yields
	 * an empty list.
	 */
	@SerializedName("data")
	private List<ComplainVO> complainList = new ArrayList<>();


	public final List<ComplainVO> getComplainList() {
		return complainList;
	}

	public final void setComplainList(List<ComplainVO> complainList) {
		this.complainList = complainList;
	}
}
