/*
 * Gson model of a medical registration: number, description, experience split into years and
 * months, expert type and a valid-until string; both experience fields default to 0 when a Kotlin
 * caller omits them.
 */
package com.daltetix.opd.api.model

import com.google.gson.annotations.SerializedName

data class Registration(
    @SerializedName("medical_reg_no")
    val medicalRegNo: String?,
    @SerializedName("rc_description")
    val rcDescription: String?,
    @SerializedName("experience_in_years")
    val experienceInYears: Int? = 0,
    @SerializedName("experience_in_months")
    val experienceInMonths: Int? = 0,
    @SerializedName("expert_type")
    val expertType: String?,
    @SerializedName("rc_valid_upto")
    val rcValidUpto: String?
)
