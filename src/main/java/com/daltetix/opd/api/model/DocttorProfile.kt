/*
 * Describes a doctor's profile as Gson maps it from JSON, nesting the user, hospital, address,
 * modes, schedules, specializations, languages and registration numbers. Only user is declared
 * non-null. isFavourite and isNotifyMe are the only var fields; every other field is a read-only
 * val.
 */
package com.daltetix.opd.api.model

import com.google.gson.annotations.SerializedName
import java.util.ArrayList

/**
 * The experience key is read into a Registration object, while registration numbers come from the
 * separate rc list. Video and physical schedules share the DoctorSchedule type.
 */
data class DocttorProfile(
        @SerializedName("user")
        val user: User,
        @SerializedName("hospital")
        val hospital: Hospital?,
        @SerializedName("address")
        val address: Address?,
        @SerializedName("modes")
        val modes: Modes?,
        @SerializedName("experience")
        val experience: Registration?,
        @SerializedName("specializations")
        val specializations: List<Specialization>? = ArrayList(),
        @SerializedName("specialization_skills")
        val specializationSkills: List<SpecializationSkills>? = ArrayList(),
        @SerializedName("details")
        val details: DoctorDetails?,
        @SerializedName("video_schedule")
        val videoSchedule: DoctorSchedule?,
        @SerializedName("physical_schedule")
        val physicalSchedule: DoctorSchedule?,
        @SerializedName("profile_image")
        val profile_image: String?,
        @SerializedName("profile_image_url")
        val profileImageUrl: String?,
        @SerializedName("languages")
        val languages: List<Language> = ArrayList(),
        @SerializedName("rc")
        val rc: List<RegistrationNo> = ArrayList(),
        @SerializedName("is_favourite")
        var isFavourite: Boolean?,
        @SerializedName("is_notify_me")
        var isNotifyMe: Boolean?
)
