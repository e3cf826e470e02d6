/*
 * Gson-mapped education entry in which college name, degree name and passing year may all be null.
 */
package com.daltetix.opd.api.model

import com.google.gson.annotations.SerializedName

data class College(@SerializedName("college_name") val collegeName: String?,
                   @SerializedName("degree_name") val degreeName: String?,
                   @SerializedName("passing_year") val passingYear: Int?)
