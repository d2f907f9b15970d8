package com.welvemex.customer.networks.responses;

import com.google.gson.annotations.SerializedName;

/**
 * The terms and conditions text (may hold HTML). Like SupportBody, it does not extend
 * BaseResponse.
 */
public final class TNCBody {


	/**
	 * Defaults to "".
	 */
	@SerializedName("termsAndConditionsDesc")
	private String termsAndConditionsDesc = "";


	public final String getTermsAndConditionsDesc() {
		return termsAndConditionsDesc;
	}

	public final void setTermsAndConditionsDesc(String termsAndConditionsDesc) {
		this.termsAndConditionsDesc = termsAndConditionsDesc;
	}
}
