/*
 * Gson sends id as the only key. The field takes PendingPlanVO's boxed id as it is, so a null id
 * goes through unchanged.
 */
package com.welvemex.customer.networks.requests;

import com.google.gson.annotations.SerializedName;

/**
 * id: the pending plan change to undo.
 */
public final class CancelPlanRequest {

	@SerializedName("id")
	private Integer id;

	public CancelPlanRequest() {
	}

	public CancelPlanRequest(Integer id) {
		this.id = id;
	}

	public final Integer getId() {
		return id;
	}

	public final void setId(Integer id) {
		this.id = id;
	}
}
