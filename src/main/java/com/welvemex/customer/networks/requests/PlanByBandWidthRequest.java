/*
 * Gson writes the active plan's id and the chosen bandwidth under the keys id and bandWidth. The
 * second key has a capital W, unlike PendingPlanVO's lower-case bandwidth key. The constructors
 * and setters only store values.
 */
package com.welvemex.customer.networks.requests;

import com.google.gson.annotations.SerializedName;

/**
 * id: the active plan to change; bandWidth: the chosen bandwidth.
 */
public final class PlanByBandWidthRequest {

	@SerializedName("id")
	private Integer id;

	@SerializedName("bandWidth")
	private String bandWidth;

	public PlanByBandWidthRequest() {
	}

	public PlanByBandWidthRequest(Integer id, String bandWidth) {
		this.id = id;
		this.bandWidth = bandWidth;
	}

	public final Integer getId() {
		return id;
	}

	public final String getBandWidth() {
		return bandWidth;
	}

	public final void setId(Integer id) {
		this.id = id;
	}

	public final void setBandWidth(String bandWidth) {
		this.bandWidth = bandWidth;
	}
}
