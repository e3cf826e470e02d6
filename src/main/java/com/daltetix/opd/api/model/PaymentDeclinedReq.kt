/*
 * Holds two optional ids, an appointment id and a consultation id, which Gson writes under
 * snake_case JSON keys.
 */
package com.daltetix.opd.api.model

import com.google.gson.annotations.SerializedName

data class PaymentDeclinedReq(
    @SerializedName("appointment_id")
    val appointmentId: Int? = null,
    @SerializedName("consultation_id")
    val consultationId: Int? = null
)
