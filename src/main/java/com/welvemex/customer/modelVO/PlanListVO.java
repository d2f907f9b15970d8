/*
 * Gson fills id and duration from each entry of the change-plan choices, and the accessors do
 * nothing beyond reading and writing these two fields.
 */
package com.welvemex.customer.modelVO;

import java.io.Serializable;
import com.google.gson.annotations.SerializedName;

/**
 * One plan that an active plan can be changed to.
 */
public final class PlanListVO implements Serializable {

	/**
	 * Boxed Integer, so it is null when the entry has no id.
	 */
	@SerializedName("id")
	private Integer id;

	@SerializedName("duration")
	private String duration;

	public final Integer getId() {
		return id;
	}

	public final String getDuration() {
		return duration;
	}

	public final void setId(Integer id) {
		this.id = id;
	}

	public final void setDuration(String duration) {
		this.duration = duration;
	}
}
