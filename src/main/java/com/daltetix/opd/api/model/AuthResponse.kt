/*
 * Models an authentication result: a token and optional role, terms flag, socket id, names, email
 * and organization, each filled by Gson from its JSON key.
 */
package com.daltetix.opd.api.model

import com.google.gson.annotations.SerializedName

/**
 * Only the token's JSON key is capitalized, as "Token".
 */
data class AuthResponse(
    @SerializedName("Token") var token: String,
    @SerializedName("role") var role: String? = null,
    @SerializedName("is_tnc_accepted") var is_tnc_accepted: Boolean? = null,
    @SerializedName("socket_id") var socketId: Int? = null,
    @SerializedName("first_name") var firstName: String? = null,
    @SerializedName("last_name") var lastName: String? = null,
    @SerializedName("email") var email: String? = null,
    @SerializedName("organization_name") var organizationName: String? = null,
)
