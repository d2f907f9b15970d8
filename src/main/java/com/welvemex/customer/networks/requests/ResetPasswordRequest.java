package com.welvemex.customer.networks.requests;

import kotlin.jvm.internal.DefaultConstructorMarker;
import com.google.gson.annotations.SerializedName;

/**
 * Body of reset-password: the user's new password, given twice.
 */
public final class ResetPasswordRequest {

	@SerializedName("username")
	private String username;

	@SerializedName("newPassword")
	private String newPassword;

	@SerializedName("confirmPassword")
	private String confirmPassword;

	@SerializedName("deviceToken")
	private String deviceToken;

	/**
	 * The shape of a Kotlin constructor with default arguments: each set bit of mask (bit 0 for
	 * the first argument) drops the passed value for the default "". The marker is unused.
	 */
	public ResetPasswordRequest(String username, String newPassword, String confirmPassword, String deviceToken, int mask, DefaultConstructorMarker marker) {
		this.username = (mask & 1) != 0 ? "" : username;
		this.newPassword = (mask & 2) != 0 ? "" : newPassword;
		this.confirmPassword = (mask & 4) != 0 ? "" : confirmPassword;
		this.deviceToken = (mask & 8) != 0 ? "" : deviceToken;
	}

	public final String getUsername() {
		return username;
	}

	public final String getNewPassword() {
		return newPassword;
	}

	public final String getConfirmPassword() {
		return confirmPassword;
	}

	public final String getDeviceToken() {
		return deviceToken;
	}

	public final void setUsername(String username) {
		this.username = username;
	}

	public final void setNewPassword(String newPassword) {
		this.newPassword = newPassword;
	}

	public final void setConfirmPassword(String confirmPassword) {
		this.confirmPassword = confirmPassword;
	}

	public final void setDeviceToken(String deviceToken) {
		this.deviceToken = deviceToken;
	}
}
