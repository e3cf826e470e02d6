/*
 * Gson-mapped response envelope wrapping a payload of type T with errors, status and message.
 */
package com.daltetix.opd.api.model

import com.google.gson.annotations.SerializedName

data class BaseResponse<T>(
    @SerializedName("data") var data: T,
    @SerializedName("errors") var errors: List<Errors>,
    @SerializedName("status") var status: Int,
    @SerializedName("message") var message: String

)
