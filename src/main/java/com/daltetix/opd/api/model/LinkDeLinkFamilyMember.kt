/*
 * Carries a family member id, an action string and an optional relation id.
 */
package com.daltetix.opd.api.model

import com.google.gson.annotations.SerializedName

data class LinkDeLinkFamilyMember(
    @SerializedName("family_member_id") val familyMemberId: Int,
    @SerializedName("action") val action: String,
    @SerializedName("family_member_relation") val relationId: Int?=null
)
