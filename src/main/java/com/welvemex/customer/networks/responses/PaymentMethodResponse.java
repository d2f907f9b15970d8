/*
 * Gson target for a reply whose "data" array becomes a list of PaymentVO entries.
 */
package com.welvemex.customer.networks.responses;

import com.welvemex.customer.modelVO.PaymentVO;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public final class PaymentMethodResponse extends BaseResponse {


	/**
	 * The "data" key maps to paymentMethodList; the list starts empty, so a missing key yields an
	 * empty list rather than null.
	 */
	@SerializedName("data")
	private List<PaymentVO> paymentMethodList = new ArrayList<>();

	public final List<PaymentVO> getPaymentMethodList() {
		return paymentMethodList;
	}

	public final void setPaymentMethodList(List<PaymentVO> paymentMethodList) {
		this.paymentMethodList = paymentMethodList;
	}

}
