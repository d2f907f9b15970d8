/*
 * Contents of HomeResponse's "data": invoices, banner images and one URL. It extends BaseResponse,
 * so status fields nested inside data are read as well.
 */
package com.welvemex.customer.networks.responses;

import com.welvemex.customer.modelVO.BannerVO;
import com.welvemex.customer.modelVO.InvoiceVO;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public final class HomeBody extends BaseResponse {

	/**
	 * Both lists start empty, so a missing key gives an empty list, not null.
	 */
	@SerializedName("invoiceList")
	private List<InvoiceVO> invoiceList = new ArrayList<>();

	@SerializedName("bannerImageList")
	private List<BannerVO> bannerImageList = new ArrayList<>();

	/**
	 * The JSON key is "returnUrl", but the field and its accessors call it ticketUrl; it defaults
	 * to an empty string when absent.
	 */
	@SerializedName("returnUrl")
	private String ticketUrl = "";


	public final List<BannerVO> getBannerImageList() {
		return bannerImageList;
	}

	public final List<InvoiceVO> getInvoiceList() {
		return invoiceList;
	}

	public final String getTicketUrl() {
		return ticketUrl;
	}

	public final void setBannerImageList(List<BannerVO> bannerImageList) {
		this.bannerImageList = bannerImageList;
	}

	public final void setInvoiceList(List<InvoiceVO> invoiceList) {
		this.invoiceList = invoiceList;
	}

	public final void setTicketUrl(String ticketUrl) {
		this.ticketUrl = ticketUrl;
	}
}
