package com.welvemex.customer.networks.requests;

import kotlin.jvm.internal.DefaultConstructorMarker;
import com.google.gson.annotations.SerializedName;

/**
 * Body of customer-login; deviceToken is the device's push token.
 */
public final class LoginRequest {

	@SerializedName("username")
	private String username;

	@SerializedName("password")
	private String password;

	@SerializedName("deviceToken")
	private String deviceToken;

	/**
	 * The shape of a Kotlin constructor with default arguments: each set bit of mask (bit 0 for
	 * the first argument) drops the passed value for the default "". The marker is unused.
	 */
	public LoginRequest(String username, String password, String deviceToken, int mask, DefaultConstructorMarker marker) {
		this.username = (mask & 1) != 0 ? "" : username;
		this.password = (mask & 2) != 0 ? "" : password;
		this.deviceToken = (mask & 4) != 0 ? "" : deviceToken;
	}

	public final String getUsername() {
		return username;
	}

	public final String getPassword() {
		return password;
	}

	public final String getDeviceToken() {
		return deviceToken;
	}

	public final void setUsername(String username) {
		this.username = username;
	}

	public final void setPassword(String password) {
		this.password = password;
	}

	public final void setDeviceToken(String deviceToken) {
		this.deviceToken = deviceToken;
	}
}
