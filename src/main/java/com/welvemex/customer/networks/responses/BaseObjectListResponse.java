/*
 * Generic reply whose "data" array fills a list of T. Gson only builds T elements when it is given
 * the full parameterized type; otherwise the elements are parsed as generic maps.
 */
package com.welvemex.customer.networks.responses;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public final class BaseObjectListResponse<T> extends BaseResponse {

	/**
	 * There is no setter, and the list stays empty when "data" is absent.
	 */
	@SerializedName("data")
	private final List<T> data = new ArrayList<>();


	public final List<T> getData() {
		return data;
	}
}
