/*
 * Unlike the customer-server list bodies, this one carries the user's identity itself: customerId,
 * uid and sessionId, the same three values UserVO holds. The three-argument constructor takes them
 * in that order, and because all three are strings, a swapped pair still compiles and goes out
 * under the wrong keys.
 */
package com.welvemex.customer.networks.requests;

import com.google.gson.annotations.SerializedName;

/**
 * Body of ticket/list.json on the ticket server.
 */
public final class ComplainListRequest {

	@SerializedName("customerId")
	private String customerId;

	@SerializedName("uid")
	private String uid;

	@SerializedName("sessionId")
	private String sessionId;

	public ComplainListRequest() {
	}

	public ComplainListRequest(String customerId, String uid, String sessionId) {
		this.customerId = customerId;
		this.uid = uid;
		this.sessionId = sessionId;
	}

	public final String getCustomerId() {
		return customerId;
	}

	public final String getUid() {
		return uid;
	}

	public final String getSessionId() {
		return sessionId;
	}

	public final void setCustomerId(String customerId) {
		this.customerId = customerId;
	}

	public final void setUid(String uid) {
		this.uid = uid;
	}

	public final void setSessionId(String sessionId) {
		this.sessionId = sessionId;
	}
}
