package com.daltetix.opd.api.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A user that a report or prescription is shared with. Serializable, because the list goes into
 * fragment arguments.
 */
data class SharedWith(
    @SerializedName("id")
    val id: Int,
    @SerializedName("name")
    val name: String?,
    @SerializedName("first_name")
    val firstName: String? = null,
    @SerializedName("last_name")
    val lastName: String? = null
) : Serializable
