/*
 * One country entry with its ISO code, name and dialling code.
 */
package com.daltetix.opd.api.model

import com.google.gson.annotations.SerializedName

/**
 * phoneCode is held as a number, so it has no leading plus sign.
 */
data class Country(
    @field:SerializedName("id") var id: Int,
    @field:SerializedName("iso") var iso: String,
    @field:SerializedName("name") var name: String,
    @field:SerializedName("phone_code") var phoneCode: Int
)
