/*
 * Groups college, specialization and registration data under JSON keys.
 */
package com.daltetix.opd.api.model

import com.google.gson.annotations.SerializedName

/**
 * The lists default to empty when omitted in Kotlin; college and registration must be passed,
 * possibly as null.
 */
data class DoctorAccountEducation(
    @SerializedName("college")
    val college: College?,
    @SerializedName("specializations")
    val specializations: List<Specialization>? = emptyList(),
    @SerializedName("specialization_skills")
    val specializationSkills: List<SpecializationSkills>? = emptyList(),

    @SerializedName("registration")
    val registration: Registration?
)
