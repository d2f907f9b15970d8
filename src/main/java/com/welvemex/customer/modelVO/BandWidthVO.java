/*
 * Wraps a single bandwidth string read by Gson. The key "bandWidth" is case-sensitive, so a reply
 * keyed "bandwidth" would leave this field null.
 */
package com.welvemex.customer.modelVO;

import java.io.Serializable;
import com.google.gson.annotations.SerializedName;

/**
 * One bandwidth offered by the change-plan preload.
 */
public final class BandWidthVO implements Serializable {

	@SerializedName("bandWidth")
	private String bandWidth;

	public final String getBandWidth() {
		return bandWidth;
	}

	public final void setBandWidth(String bandWidth) {
		this.bandWidth = bandWidth;
	}
}
