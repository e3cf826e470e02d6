/*
 * Request body that Gson writes to ask for a consultation.
 */
package com.daltetix.opd.api.model

import com.google.gson.annotations.SerializedName

/**
 * Gson omits null fields by default, so unset optional ids drop out, while bookedFor and
 * familyConsultationId send 0 unless changed.
 */
data class ConsultationReq(
    @field:SerializedName("to_user_id") var toUserId: Int,
    @field:SerializedName("appointment_id") var appointmentId: Int?,
    @field:SerializedName("primary_consultation_id") var primaryConsultationId: Int? = null,
    @field:SerializedName("uhid") var uhid: String? = null,
    @field:SerializedName("symptoms") var symptoms: String? = null,
    @field:SerializedName("booked_for") var bookedFor: Int? = 0,
    @field:SerializedName("family_consultation_id") var familyConsultationId: Int? = 0
)
