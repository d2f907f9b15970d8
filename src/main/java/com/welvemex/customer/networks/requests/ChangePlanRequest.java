/*
 * Holds the two ids that ListingFragment sends to plan/change-plan once the terms are agreed.
 * There is no no-argument constructor, so both ids are fixed at creation unless the setters
 * replace them.
 */
package com.welvemex.customer.networks.requests;

import com.google.gson.annotations.SerializedName;

/**
 * id: the active plan; newplanid: the chosen plan.
 */
public final class ChangePlanRequest {

	@SerializedName("id")
	private Integer id;

	@SerializedName("newplanid")
	private Integer newplanid;

	public ChangePlanRequest(Integer id, Integer newplanid) {
		this.id = id;
		this.newplanid = newplanid;
	}

	public final Integer getId() {
		return id;
	}

	public final Integer getNewplanid() {
		return newplanid;
	}

	public final void setId(Integer id) {
		this.id = id;
	}

	public final void setNewplanid(Integer newplanid) {
		this.newplanid = newplanid;
	}
}
