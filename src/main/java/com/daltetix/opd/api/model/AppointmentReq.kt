/*
 * Carries an appointment request whose properties Gson maps through @SerializedName to snake_case
 * JSON keys, so the Kotlin names can differ from the wire names.
 */
package com.daltetix.opd.api.model

import com.google.gson.annotations.SerializedName

data class AppointmentReq(
        @SerializedName("doc_id") var docId: Int,
        @SerializedName("appointment_date") var appointmentDate: String,
        @SerializedName("appointment_time") var appointmentTime: String,
        @SerializedName("session") var session: String = "15",
        @SerializedName("tool") var tool: String,
        @SerializedName("ipaddress") var ipaddress: String? = "1.0.0.0",
        @SerializedName("symptoms") var symptoms: String,
        @SerializedName("uhid") var uhid: String,
        @SerializedName("appointment_id") var appointmentId: Int? = null,
        @SerializedName("doctor") var doctor: String? = null,
        @SerializedName("appointment_status") var appointmentStatus: String? = null,
        @SerializedName("primary_consultation_id") var primaryConsultationId: Int? = null,
        @SerializedName("booked_for") var bookedFor: Int? = 0
)
