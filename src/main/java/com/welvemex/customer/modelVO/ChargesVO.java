/*
 * One invoice charge line read by Gson from the keys invnumber and priceDesc. The price is kept as
 * display text, with no numeric parsing.
 */
package com.welvemex.customer.modelVO;

import java.io.Serializable;
import com.google.gson.annotations.SerializedName;

/**
 * One charge line of an invoice: its description and its price text.
 */
public final class ChargesVO implements Serializable {

	@SerializedName("invnumber")
	private String invnumber;

	/**
	 * The receipt detail passes these lines to its ChargesAdapter unchanged.
	 */
	@SerializedName("priceDesc")
	private String priceDesc;

	public final String getInvnumber() {
		return invnumber;
	}

	public final String getPriceDesc() {
		return priceDesc;
	}

	public final void setInvnumber(String invnumber) {
		this.invnumber = invnumber;
	}

	public final void setPriceDesc(String priceDesc) {
		this.priceDesc = priceDesc;
	}
}
