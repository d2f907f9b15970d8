package com.welvemex.customer.networks.responses;

import java.util.ArrayList;
import java.util.List;

import q6.b_2;

/**
 * Common fields shared by the response and body classes in this package.
 */
public class BaseResponse {


	@b_2("responseCode")
	private String responseCode;

	@b_2("responseMessage")
	private String responseMessage;

	/**
	 * Starts empty rather than null, so reading the error list needs no null check unless
	 * setError(null) was called.
	 */
	@b_2("error")
	private List<BaseError> error = new ArrayList<>();


	public final List<BaseError> getError() {
		return error;
	}

	/**
	 * Null until set; there is no default code.
	 */
	public final String getResponseCode() {
		return responseCode;
	}

	public final String getResponseMessage() {
		return responseMessage;
	}

	/**
	 * Accepts null and replaces the empty default.
	 */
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
