/*
 * Describes one lab report as sent by the API: test and lab names, date performed, uploader, the
 * people it is shared with and three permission flags.
 */
package com.daltetix.opd.api.model

import com.google.gson.annotations.SerializedName

data class LabReport (
    @SerializedName("id") var id: Int?,
    @SerializedName("key") var key: String?,
    @SerializedName("filename") var filename: String?,
    @SerializedName("test_name") var testName: String?,
    @SerializedName("lab_name") var labName: String?,
    @SerializedName("performed_on") var performedOn: String?,
    @SerializedName("shared_with") var sharedWith: List<SharedWith>?,
    @SerializedName("can_view_reports_and_prescription") var canViewReportsAndPrescription: Boolean?=false,
    @SerializedName("can_add_reports_and_prescription") var canAddReportsAndPrescription: Boolean?=false,
    @SerializedName("can_share_reports_and_prescription") var canShareAndPrescription: Boolean?=false,
    @SerializedName("uploaded_by") var uploadedBy: String?
)
