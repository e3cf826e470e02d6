/*
 * Carries appointment data mapped to snake_case JSON keys by Gson @SerializedName; it repeats the
 * request model's booking fields and adds payment and patient contact fields.
 */
package com.daltetix.opd.api.model

import com.google.gson.annotations.SerializedName

/**
 * The booking fields keep the request model's required arguments and defaults; orderId is a String
 * but transactionId and amount are Int, and these and the contact fields default to null.
 */
data class AppointmentRes(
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
        @SerializedName("order_id") var orderId: String? = null,
        @SerializedName("transaction_id") var transactionId: Int? = null,
        @SerializedName("amount") var amount: Int? = null,
        @SerializedName("patient_mobile") var patientMobile: String? = null,
        @SerializedName("patient_email") var patientEmail: String? = null
)
