/*
 * Gson-mapped pair of user lists, each null when its key is absent.
 */
package com.daltetix.opd.socket.model

import com.google.gson.annotations.SerializedName

class UsersStatus(
    @SerializedName("allusers") val allUsers: Array<String>? = null,
    @SerializedName("busyusers") val busyUsers: Array<String>? = null
)
