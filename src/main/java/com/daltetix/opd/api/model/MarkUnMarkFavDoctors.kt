/*
 * Gson-mapped action string and doctor id; defaults are null and 0.
 */
package com.daltetix.opd.api.model

import com.google.gson.annotations.SerializedName

data class MarkUnMarkFavDoctors(
    @SerializedName("action")
    val action: String? = null,
    @SerializedName("doctor_id")
    val doctorId: Int? = 0
)
