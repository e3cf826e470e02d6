package com.daltetix.opd.api.model

import com.google.gson.annotations.SerializedName

/**
 * One family member. isChecked and actionType are screen state with no SerializedName, like the
 * actionType of the other list models; canloggedInUserEditPermissions keeps the JSON key as its
 * name.
 */
data class FamilyMembersList(
    @SerializedName("id")
    val id: Int,
    @SerializedName("first_name")
    val firstName: String?,
    @SerializedName("last_name")
    val lastName: String?,
    @SerializedName("dob")
    val dob: String?,
    @SerializedName("gender")
    val gender: String?,
    @SerializedName("mobile")
    val mobile: String?,
    @SerializedName("email")
    val email: String?,
    @SerializedName("relation")
    val relation: String?,
    @SerializedName("is_login_enabled")
    val isLoginEnabled: Boolean?,
    @SerializedName("status")
    val status: String?,
    @SerializedName("relation_id")
    val relationId: Int?,
    var actionType: String? = null,
    var isChecked: Boolean = false,
    @SerializedName("canloggedInUserEditPermissions")
    val canloggedInUserEditPermissions: Boolean? = null
)
