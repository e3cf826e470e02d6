package com.daltetix.opd.api.model

import com.google.gson.annotations.SerializedName

/**
 * Filter of the appointment list: a date range and a status, one page of limit items.
 */
data class FilterAppointmentReq(
    @SerializedName("start_date") val startDate: String,
    @SerializedName("end_date") val endDate: String,
    @SerializedName("status") val status: String,
    @SerializedName("page") val page: Int = 1,
    @SerializedName("limit") val limit: Int = 100
)
