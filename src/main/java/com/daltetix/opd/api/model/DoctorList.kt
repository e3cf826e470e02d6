/*
 * Carries one doctor record that Gson fills from JSON: user, details, address, specializations,
 * modes, image URL, hospital and two nullable flags.
 */
package com.daltetix.opd.api.model

import com.google.gson.annotations.SerializedName

data class DoctorList(
    @SerializedName("user")
    val user: User,
    val details: DoctorDetails,
    val address: Address,
    @SerializedName("specializations")
    val specializations: List<Specialization> = emptyList(),
    @SerializedName("modes")
    val modes: Modes,
    @SerializedName("profile_image_url")
    val profileImageUrl: String?,
    @SerializedName("hospital")
    val hospital: Hospital?,
    @SerializedName("is_favourite")
    val isFavourite: Boolean?,
    @SerializedName("is_notify_me")
    val isNotifyMe: Boolean?
)
