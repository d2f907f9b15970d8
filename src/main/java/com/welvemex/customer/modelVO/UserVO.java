package com.welvemex.customer.modelVO;

import java.io.Serializable;
import com.google.gson.annotations.SerializedName;

/**
 * The signed-in customer, as login and reset-password return it. Stored as JSON in the
 * preferences "AGB_BILLING@aPP" under "user"; the interceptors send customerId and sessionId as headers.
 */
public final class UserVO implements Serializable {

	@SerializedName("customerId")
	private String customerId;

	@SerializedName("uid")
	private String uid;

	@SerializedName("username")
	private String username;

	@SerializedName("name")
	private String name;

	@SerializedName("sessionId")
	private String sessionId;

	public final String getCustomerId() {
		return customerId;
	}

	public final String getUid() {
		return uid;
	}

	public final String getUsername() {
		return username;
	}

	public final String getName() {
		return name;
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

	public final void setUsername(String username) {
		this.username = username;
	}

	public final void setName(String name) {
		this.name = name;
	}

	public final void setSessionId(String sessionId) {
		this.sessionId = sessionId;
	}
}
