package com.welvemex.customer.modelVO;

import java.io.Serializable;
import com.google.gson.annotations.SerializedName;

/**
 * KBZ payment reply: the payment page the web view opens.
 */
public final class KBZPaymentVO implements Serializable {

	@SerializedName("paymentUrl")
	private String paymentUrl;

	public final String getPaymentUrl() {
		return paymentUrl;
	}

	public final void setPaymentUrl(String paymentUrl) {
		this.paymentUrl = paymentUrl;
	}
}
