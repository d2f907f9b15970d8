/*
 * Gson writes all twelve fields as one flat JSON body for the ticket server, with every value, ids
 * included, as a string. Like ComplainListRequest, it repeats customerId, uid and sessionId in the
 * body instead of relying on headers. There is no no-argument constructor, so a caller must supply
 * all twelve values at once and can change them later only through the setters.
 */
package com.welvemex.customer.networks.requests;

import com.google.gson.annotations.SerializedName;

/**
 * Body of ticket/createOrUpdate.json; ticketId is "null" for a new ticket and attachment the
 * JPEG in base64 ("" for none).
 */
public final class TicketCreateUpdateRequest {

	@SerializedName("ticketId")
	private String ticketId;

	@SerializedName("customerId")
	private String customerId;

	@SerializedName("uid")
	private String uid;

	@SerializedName("username")
	private String username;

	@SerializedName("serviceId")
	private String serviceId;

	@SerializedName("planId")
	private String planId;

	@SerializedName("packageName")
	private String packageName;

	/**
	 * categoryId and categoryName travel together, and nothing here checks that they name the same
	 * category.
	 */
	@SerializedName("categoryId")
	private String categoryId;

	@SerializedName("categoryName")
	private String categoryName;

	@SerializedName("description")
	private String description;

	/**
	 * Holds the whole encoded image in memory as one string. Base64 makes the text about a third
	 * larger than the raw JPEG bytes, so a large photo makes this body and its JSON grow to match.
	 */
	@SerializedName("attachment")
	private String attachment;

	@SerializedName("sessionId")
	private String sessionId;

	/**
	 * All twelve parameters are strings, so the compiler cannot catch a swapped pair, and they
	 * must come in exactly this order, from ticketId to sessionId. For example, passing
	 * packageName before planId would send the package name under the planId key.
	 */
	public TicketCreateUpdateRequest(String ticketId, String customerId, String uid, String username, String serviceId, String planId, String packageName, String categoryId, String categoryName, String description, String attachment, String sessionId) {
		this.ticketId = ticketId;
		this.customerId = customerId;
		this.uid = uid;
		this.username = username;
		this.serviceId = serviceId;
		this.planId = planId;
		this.packageName = packageName;
		this.categoryId = categoryId;
		this.categoryName = categoryName;
		this.description = description;
		this.attachment = attachment;
		this.sessionId = sessionId;
	}

	public final String getTicketId() {
		return ticketId;
	}

	public final String getCustomerId() {
		return customerId;
	}

	public final String getUid() {
		return uid;
	}

	public final String getUsername() {
		return username;
	}

	public final String getServiceId() {
		return serviceId;
	}

	public final String getPlanId() {
		return planId;
	}

	public final String getPackageName() {
		return packageName;
	}

	public final String getCategoryId() {
		return categoryId;
	}

	public final String getCategoryName() {
		return categoryName;
	}

	public final String getDescription() {
		return description;
	}

	public final String getAttachment() {
		return attachment;
	}

	public final String getSessionId() {
		return sessionId;
	}

	public final void setTicketId(String ticketId) {
		this.ticketId = ticketId;
	}

	public final void setCustomerId(String customerId) {
		this.customerId = customerId;
	}

	public final void setUid(String uid) {
		this.uid = uid;
	}

	public final void setUsername(String username) {
		this.username = username;
	}

	public final void setServiceId(String serviceId) {
		this.serviceId = serviceId;
	}

	public final void setPlanId(String planId) {
		this.planId = planId;
	}

	public final void setPackageName(String packageName) {
		this.packageName = packageName;
	}

	public final void setCategoryId(String categoryId) {
		this.categoryId = categoryId;
	}

	public final void setCategoryName(String categoryName) {
		this.categoryName = categoryName;
	}

	public final void setDescription(String description) {
		this.description = description;
	}

	public final void setAttachment(String attachment) {
		this.attachment = attachment;
	}

	public final void setSessionId(String sessionId) {
		this.sessionId = sessionId;
	}
}
