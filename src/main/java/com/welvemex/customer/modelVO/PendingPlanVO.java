/*
 * Gson builds one of these per entry of the pending-plan list, matching the key named on each
 * field, and the accessors only read or replace fields. The price and the request date arrive as
 * display text, so nothing here parses them.
 */
package com.welvemex.customer.modelVO;

import java.io.Serializable;
import com.google.gson.annotations.SerializedName;

/**
 * One pending plan change; its id is what cancel-plan takes.
 */
public final class PendingPlanVO implements Serializable {

	/**
	 * Boxed Integer, null if the reply lacks id; CancelPlanRequest takes this same Integer, so a
	 * null passes straight into the cancel body.
	 */
	@SerializedName("id")
	private Integer id;

	@SerializedName("specialcode")
	private String specialcode;

	@SerializedName("packagename")
	private String packagename;

	@SerializedName("bandwidth")
	private String bandwidth;

	@SerializedName("totalpriceDesc")
	private String totalpriceDesc;

	@SerializedName("pendingrequestdate")
	private String pendingrequestdate;

	public final Integer getId() {
		return id;
	}

	public final String getSpecialcode() {
		return specialcode;
	}

	public final String getPackagename() {
		return packagename;
	}

	public final String getBandwidth() {
		return bandwidth;
	}

	public final String getTotalpriceDesc() {
		return totalpriceDesc;
	}

	public final String getPendingrequestdate() {
		return pendingrequestdate;
	}

	public final void setId(Integer id) {
		this.id = id;
	}

	public final void setSpecialcode(String specialcode) {
		this.specialcode = specialcode;
	}

	public final void setPackagename(String packagename) {
		this.packagename = packagename;
	}

	public final void setBandwidth(String bandwidth) {
		this.bandwidth = bandwidth;
	}

	public final void setTotalpriceDesc(String totalpriceDesc) {
		this.totalpriceDesc = totalpriceDesc;
	}

	public final void setPendingrequestdate(String pendingrequestdate) {
		this.pendingrequestdate = pendingrequestdate;
	}
}
