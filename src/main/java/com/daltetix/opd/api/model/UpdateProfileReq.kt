/*
 * Pairs a User and an Address under JSON keys user and address.
 */
package com.daltetix.opd.api.model

import com.google.gson.annotations.SerializedName

data class UpdateProfileReq(@SerializedName("user") val user: User, @SerializedName("address") val address: Address)
