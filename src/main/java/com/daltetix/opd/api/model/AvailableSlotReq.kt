/*
 * Holds tool, doc id, appointment date and booking type, with the type property mapped to the JSON
 * key tool.
 */
package com.daltetix.opd.api.model

import com.google.gson.annotations.SerializedName

data class AvailableSlotReq(
    @SerializedName("tool")
    val type: String?,
    @SerializedName("doc_id")
    val docId: Int?,
    @SerializedName("appointment_date")
    val appointmentDate: String?,
    @SerializedName("booking_type")
    val bookingType: String?= null
)
