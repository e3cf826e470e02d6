/*
 * Gson body moving an appointment, whose id serializes as appointment_id, to a new date and
 * optional time.
 */
package com.daltetix.opd.api.model

import com.google.gson.annotations.SerializedName

data class RescheduleAppointmentReq(
    @SerializedName("appointment_id")
    var id: Int,
    @SerializedName("appointment_date")
    var appointmentDate: String,
    @SerializedName("appointment_time")
    var appointmentTime: String?
)
