/*
 * Holds one error from a response: its key and a list of message strings.
 */
package com.daltetix.opd.api.model

import com.google.gson.annotations.SerializedName

data class Errors(
    @SerializedName("key")
    var key: String,
    @SerializedName("message")
    var message: List<String>
)
