/*
 * Gson fills the customer's profile from the server reply, one field per named key, and the
 * accessors only read and write them. The four editable fields share their JSON keys with
 * UpdateProfileRequest, so values can be copied across one to one. Name, username and address have
 * no counterpart there, so that request cannot change them.
 */
package com.welvemex.customer.modelVO;

import java.io.Serializable;
import com.google.gson.annotations.SerializedName;

/**
 * The customer's profile; phone, alterPhNos, email and viberno are the four editable fields.
 */
public final class ProfileVO implements Serializable {

	@SerializedName("name")
	private String name;

	@SerializedName("username")
	private String username;

	/**
	 * Plain text as the server sends it; no format check happens here.
	 */
	@SerializedName("phone")
	private String phone;

	@SerializedName("alterPhNos")
	private String alterPhNos;

	@SerializedName("email")
	private String email;

	@SerializedName("viberno")
	private String viberno;

	@SerializedName("address")
	private String address;

	public final String getName() {
		return name;
	}

	public final String getUsername() {
		return username;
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

	public final String getAddress() {
		return address;
	}

	public final void setName(String name) {
		this.name = name;
	}

	public final void setUsername(String username) {
		this.username = username;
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

	public final void setAddress(String address) {
		this.address = address;
	}
}
