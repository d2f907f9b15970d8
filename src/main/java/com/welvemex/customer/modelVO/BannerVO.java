package com.welvemex.customer.modelVO;

import java.io.Serializable;
import com.google.gson.annotations.SerializedName;

/**
 * One home banner: the image shown and where a tap on it goes.
 */
public final class BannerVO implements Serializable {

	@SerializedName("imageUrl")
	private String imageUrl;

	@SerializedName("redirectUrl")
	private String redirectUrl;

	public final String getImageUrl() {
		return imageUrl;
	}

	public final String getRedirectUrl() {
		return redirectUrl;
	}

	public final void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}

	public final void setRedirectUrl(String redirectUrl) {
		this.redirectUrl = redirectUrl;
	}
}
