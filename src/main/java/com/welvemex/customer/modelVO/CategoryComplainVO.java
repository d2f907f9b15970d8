/*
 * One complaint category read by Gson from the keys id and categoryName.
 */
package com.welvemex.customer.modelVO;

import java.io.Serializable;
import com.google.gson.annotations.SerializedName;

/**
 * One complaint category.
 */
public final class CategoryComplainVO implements Serializable {

	/**
	 * An Integer, so the id stays null, not 0, when the key is missing.
	 */
	@SerializedName("id")
	private Integer id;

	@SerializedName("categoryName")
	private String categoryName;

	public final Integer getId() {
		return id;
	}

	public final String getCategoryName() {
		return categoryName;
	}

	public final void setId(Integer id) {
		this.id = id;
	}

	public final void setCategoryName(String categoryName) {
		this.categoryName = categoryName;
	}
}
