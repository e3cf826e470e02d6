/*
 * Payload whose mobileNo property is written to JSON under the mobile key.
 */
package com.daltetix.opd.api.model

import com.google.gson.annotations.SerializedName

data class GenerateMobileTCReq (
    @SerializedName("mobile")
    val mobileNo: String

)
