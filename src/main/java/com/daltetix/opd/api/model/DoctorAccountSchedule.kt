/*
 * Pairs a hospital with a Modes value under JSON keys.
 */
package com.daltetix.opd.api.model

import com.google.gson.annotations.SerializedName

/**
 * Only modes must be passed; hospital has a default.
 */
data class DoctorAccountSchedule(
    @SerializedName("hospital")
    val hospital: IdName? = IdName(0, ""),

    @SerializedName("modes")
    val modes: Modes?
)
