/*
 * Gson builds a PaymentVO from each payment type the server lists, and the dialog flips checked
 * through setChecked to track the user's pick. All members are plain field access.
 */
package com.welvemex.customer.modelVO;

import java.io.Serializable;
import com.google.gson.annotations.SerializedName;

/**
 * One payment type. checked is the row's selection in the payment dialog, never sent by the
 * server.
 */
public final class PaymentVO implements Serializable {

	/**
	 * Primitive int, so a reply without id reads as 0.
	 */
	@SerializedName("id")
	private int id;

	@SerializedName("code")
	private String code;

	@SerializedName("name")
	private String name;

	@SerializedName("iconImage")
	private String iconImage;

	private boolean checked;

	public final int getId() {
		return id;
	}

	public final String getCode() {
		return code;
	}

	public final String getName() {
		return name;
	}

	public final String getIconImage() {
		return iconImage;
	}

	public final boolean isChecked() {
		return checked;
	}

	public final void setId(int id) {
		this.id = id;
	}

	public final void setCode(String code) {
		this.code = code;
	}

	public final void setName(String name) {
		this.name = name;
	}

	public final void setIconImage(String iconImage) {
		this.iconImage = iconImage;
	}

	public final void setChecked(boolean checked) {
		this.checked = checked;
	}
}
