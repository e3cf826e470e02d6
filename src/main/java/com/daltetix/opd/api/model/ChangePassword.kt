/*
 * Gson-mapped password-change body: first and last names are required, while email and newPassword
 * may be null.
 */
package com.daltetix.opd.api.model

import com.google.gson.annotations.SerializedName

data class ChangePassword(@SerializedName("first_name") val firstName: String,
                    @SerializedName("last_name") val lastName: String,
                    @SerializedName("email") val email:String? ,
                    @SerializedName("newPassword") val newPassword: String?)
