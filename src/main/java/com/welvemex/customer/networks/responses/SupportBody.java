/*
 * Contact details read from SupportResponse's "data": phone number, mail and address. Unlike the
 * other bodies it does not extend BaseResponse, so status fields nested in data are ignored.
 */
package com.welvemex.customer.networks.responses;

import com.google.gson.annotations.SerializedName;

public final class SupportBody{


	/**
	 * All three default to an empty string when their key is missing.
	 */
	@SerializedName("phoneNo")
	private String phoneNo = "";

	@SerializedName("mail")
	private String mail = "";

	@SerializedName("address")
	private String address = "";


	public final String getAddress() {
		return address;
	}

	public final String getMail() {
		return mail;
	}

	public final String getPhoneNo() {
		return phoneNo;
	}

	public final void setAddress(String address) {
		this.address = address;
	}

	public final void setMail(String mail) {
		this.mail = mail;
	}

	public final void setPhoneNo(String phoneNo) {
		this.phoneNo = phoneNo;
	}
}
