/*
 * Gson body carrying just the medical_reg_no string, required and non-null.
 */
package com.daltetix.opd.api.model

import com.google.gson.annotations.SerializedName

data class RegistrationNo(
    @SerializedName("medical_reg_no")
    val medical_reg_no : String
)
