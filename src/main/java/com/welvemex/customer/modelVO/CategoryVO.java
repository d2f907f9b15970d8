package com.welvemex.customer.modelVO;

import java.io.Serializable;

/**
 * One home menu entry, built in the app (never read from JSON).
 */
public final class CategoryVO implements Serializable {

	private int image;

	private String title;

	public CategoryVO(int image, String title) {
		this.image = image;
		this.title = title;
	}

	public final int getImage() {
		return image;
	}

	public final String getTitle() {
		return title;
	}

	public final void setImage(int image) {
		this.image = image;
	}

	public final void setTitle(String title) {
		this.title = title;
	}
}
