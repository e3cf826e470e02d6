/*
 * Names grantor ids, a single string grantee id, and two separate lists of permission ids: one
 * granted, one revoked.
 */
package com.daltetix.opd.api.model

import com.google.gson.annotations.SerializedName

data class UpdateFamilyMemberPermissions(
    @SerializedName("grantor_ids") val grantorIds: List<Int>,
    @SerializedName("grantee_id") val granteeId: String,
    @SerializedName("granted_permission_ids") val grantedPermissionIds: List<Int>,
    @SerializedName("revoked_permission_ids") val revokedPermissionIds: List<Int>
)
