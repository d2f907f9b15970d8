package com.welvemex.customer.networks.requests

import com.google.gson.annotations.SerializedName

/**
 * Body of customer-login; deviceToken is the device's push token.
 */
class LoginRequest(
    @field:SerializedName("username") var username: String? = null,
    @field:SerializedName("password") var password: String? = null,
    @field:SerializedName("deviceToken") var deviceToken: String? = null
)
