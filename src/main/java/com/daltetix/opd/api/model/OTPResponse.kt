/*
 * Gson model of an OTP exchange: the mobile number, a numeric otp, the role and message, an
 * optional relation with the linked member's name and id, and the platform, platform id and app
 * version.
 */
package com.daltetix.opd.api.model

import com.google.gson.annotations.SerializedName

data class OTPResponse(
    @SerializedName("mobile_no")
    var mobileNo : String,
    @SerializedName("otp")
    var otp:Int,
    @SerializedName("role")
    var role:String?,
    @SerializedName("message")
    var message:String?,
    @SerializedName("relation")
    var relation: String? = null,
    @SerializedName("user_to_link_name")
    var linkingMemberName: String? = null,
    @SerializedName("user_to_link_id")
    var linkingMemberId: Int? = null,
    @SerializedName("platform")
    var platform: String,
    @SerializedName("platform_id")
    var platformId: String?,
    @SerializedName("app_version")
    var appVersion: String?
)
