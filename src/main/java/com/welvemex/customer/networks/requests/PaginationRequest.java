package com.welvemex.customer.networks.requests;

import com.google.gson.annotations.SerializedName;

/**
 * Page number (from 1) of the active or pending plan list.
 */
public final class PaginationRequest {

	@SerializedName("page")
	private Integer page;

	public PaginationRequest() {
	}

	public PaginationRequest(Integer page) {
		this.page = page;
	}

	public final Integer getPage() {
		return page;
	}

	public final void setPage(Integer page) {
		this.page = page;
	}
}
