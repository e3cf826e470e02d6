/*
 * Gson payload that sends one non-null email string under the email key.
 */
package com.daltetix.opd.api.model

import com.google.gson.annotations.SerializedName

data class GenerateEmailTCReq (
    @SerializedName("email")
    var email: String

)
