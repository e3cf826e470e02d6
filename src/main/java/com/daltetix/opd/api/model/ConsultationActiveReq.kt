/*
 * Gson-mapped request body carrying one required consultation id string.
 */
package com.daltetix.opd.api.model

import com.google.gson.annotations.SerializedName

data class ConsultationActiveReq  (
        @SerializedName("consultation_id") var consultationId: String
)
