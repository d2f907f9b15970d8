/*
 * A one-key body whose id Gson writes as "id"; the constructors and the setter only store the
 * value and never check it for null.
 */
package com.welvemex.customer.networks.requests;

import com.google.gson.annotations.SerializedName;

/**
 * id: the active plan to change.
 */
public final class ChangePlanPreloadRequest {

	@SerializedName("id")
	private Integer id;

	public ChangePlanPreloadRequest() {
	}

	public ChangePlanPreloadRequest(Integer id) {
		this.id = id;
	}

	public final Integer getId() {
		return id;
	}

	public final void setId(Integer id) {
		this.id = id;
	}
}
