package com.welvemex.customer.modelVO;

import java.io.Serializable;
import com.google.gson.annotations.SerializedName;

/**
 * AYA payment reply: the texts of the payment-success dialog (description may hold HTML).
 */
public final class AYAPaymentVO implements Serializable {

	@SerializedName("title")
	private String title;

	@SerializedName("description")
	private String description;

	public final String getTitle() {
		return title;
	}

	public final String getDescription() {
		return description;
	}

	public final void setTitle(String title) {
		this.title = title;
	}

	public final void setDescription(String description) {
		this.description = description;
	}
}
