package com.welvemex.customer.networks.requests

import com.google.gson.annotations.SerializedName

/**
 * Body of customer/updateProfile: the four editable profile fields, named as in ProfileVO.
 */
class UpdateProfileRequest(
    @field:SerializedName("phone") var phone: String? = null,
    @field:SerializedName("alterPhNos") var alterPhNos: String? = null,
    @field:SerializedName("email") var email: String? = null,
    @field:SerializedName("viberno") var viberno: String? = null
)
