package com.daltetix.opd.api.model

import com.google.gson.annotations.SerializedName

/**
 * Response of getAllFamilyMembers. The default gives Gson a no-arg constructor, so a response
 * without the key reads as an empty list.
 */
data class FamilyMembersRes(
    @SerializedName("family_members")
    val familyMemberList: List<FamilyMembersList> = emptyList()
)
