package com.welvemex.customer.networks.requests

import com.google.gson.annotations.SerializedName

/**
 * Body of reset-password: the user's new password, given twice.
 */
class ResetPasswordRequest(
    @field:SerializedName("username") var username: String? = null,
    @field:SerializedName("newPassword") var newPassword: String? = null,
    @field:SerializedName("confirmPassword") var confirmPassword: String? = null,
    @field:SerializedName("deviceToken") var deviceToken: String? = null
)
