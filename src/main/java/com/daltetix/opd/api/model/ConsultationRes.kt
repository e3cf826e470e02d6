/*
 * Reply read after a consultation is created, with its ids, the amount and the patient's contact
 * details.
 */
package com.daltetix.opd.api.model

import com.google.gson.annotations.SerializedName

/**
 * Every value, the amount included, arrives as a string.
 */
data class ConsultationRes(
    @field:SerializedName("consultation_id") var consultationId: String,
    @field:SerializedName("order_id") var orderId: String,
    @field:SerializedName("amount") var amount: String,
    @field:SerializedName("patient_mobile") var patientMobile: String,
    @field:SerializedName("patient_email") var patientEmail: String
)
