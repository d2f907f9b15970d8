package com.welvemex.customer.networks.requests;

import kotlin.jvm.internal.DefaultConstructorMarker;
import com.google.gson.annotations.SerializedName;

/**
 * Body of customer/updateProfile: the four editable profile fields, named as in ProfileVO.
 */
public final class UpdateProfileRequest {

	@SerializedName("phone")
	private String phone;

	@SerializedName("alterPhNos")
	private String alterPhNos;

	@SerializedName("email")
	private String email;

	@SerializedName("viberno")
	private String viberno;

	/**
	 * The shape of a Kotlin constructor with default arguments: each set bit of mask (bit 0 for
	 * the first argument) drops the passed value for the default "". The marker is unused.
	 */
	public UpdateProfileRequest(String phone, String alterPhNos, String email, String viberno, int mask, DefaultConstructorMarker marker) {
		this.phone = (mask & 1) != 0 ? "" : phone;
		this.alterPhNos = (mask & 2) != 0 ? "" : alterPhNos;
		this.email = (mask & 4) != 0 ? "" : email;
		this.viberno = (mask & 8) != 0 ? "" : viberno;
	}

	public final String getPhone() {
		return phone;
	}

	public final String getAlterPhNos() {
		return alterPhNos;
	}

	public final String getEmail() {
		return email;
	}

	public final String getViberno() {
		return viberno;
	}

	public final void setPhone(String phone) {
		this.phone = phone;
	}

	public final void setAlterPhNos(String alterPhNos) {
		this.alterPhNos = alterPhNos;
	}

	public final void setEmail(String email) {
		this.email = email;
	}

	public final void setViberno(String viberno) {
		this.viberno = viberno;
	}
}
