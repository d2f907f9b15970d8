/*
 * One entry of the "error" array held by BaseResponse, with a message, a field code and a store
 * URL filled in by Gson; it is Serializable, so it can go where Java serialization is required.
 */
package com.welvemex.customer.networks.responses;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public final class BaseError implements Serializable {

	@SerializedName("errorMessage")
	private String errorMessage;

	/**
	 * The JSON key is "fieldErrorCode", but the field and its accessors are named fieldCode; any
	 * of the three stays null when its key is missing.
	 */
	@SerializedName("fieldErrorCode")
	private String fieldCode;

	@SerializedName("storeUrl")
	private String storeUrl;


	public final String getErrorMessage() {
		return errorMessage;
	}

	public final String getFieldCode() {
		return fieldCode;
	}

	public final String getStoreUrl() {
		return storeUrl;
	}

	public final void setErrorMessage(String errorMessage) {
		this.errorMessage = errorMessage;
	}

	public final void setFieldCode(String fieldCode) {
		this.fieldCode = fieldCode;
	}

	public final void setStoreUrl(String storeUrl) {
		this.storeUrl = storeUrl;
	}
}
