/*
 * Bundles a FamilyUser, its user id as a string, and a Relation under Gson keys.
 */
package com.daltetix.opd.api.model

import com.google.gson.annotations.SerializedName

data class UpdateFamilyMemberProfileReq(
    @SerializedName("user") val user: FamilyUser,
    @SerializedName("user_id") val userId: String,
    @SerializedName("relation") val relation: Relation
)
