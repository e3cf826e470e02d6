/*
 * Gson body naming a relation, with mobile and otp optional and defaulting to null.
 */
package com.daltetix.opd.api.model

import com.google.gson.annotations.SerializedName

data class Relation(
    @SerializedName("relation")
    var relation: String,
    @SerializedName("mobile")
    var mobile: String? = null,
    @SerializedName("otp")
    var otp: String? = null
)
