/*
 * Common envelope extended by the response and body classes here, holding a response code, a
 * message and a list of BaseError entries that Gson reads from the reply JSON.
 */
package com.welvemex.customer.networks.responses;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class BaseResponse {


	/**
	 * Kept as the string sent by the server; nothing here parses it into a number.
	 */
	@SerializedName("responseCode")
	private String responseCode;

	@SerializedName("responseMessage")
	private String responseMessage;

	/**
	 * Empty by default, so callers can iterate without a null check when "error" is missing;
	 * setError may still store null.
	 */
	@SerializedName("error")
	private List<BaseError> error = new ArrayList<>();


	public final List<BaseError> getError() {
		return error;
	}

	public final String getResponseCode() {
		return responseCode;
	}

	public final String getResponseMessage() {
		return responseMessage;
	}

	public final void setError(List<BaseError> error) {
		this.error = error;
	}

	public final void setResponseCode(String responseCode) {
		this.responseCode = responseCode;
	}

	public final void setResponseMessage(String responseMessage) {
		this.responseMessage = responseMessage;
	}
}
