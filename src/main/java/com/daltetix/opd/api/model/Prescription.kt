/*
 * Describes one uploaded report or prescription record as Gson reads it from JSON, mapping each
 * snake_case key onto a property. Besides owner, lab, doctor and clinic details, it carries the
 * stored file name and key, the list of people it is shared with, and three flags for whether
 * viewing, adding and sharing are allowed.
 */
package com.daltetix.opd.api.model

import com.google.gson.annotations.SerializedName

/**
 * Only the three permission flags have defaults, which are false when the object is built in
 * Kotlin without them. Every other property must be passed explicitly, even if it is null.
 */
data class Prescription(
    @SerializedName("id")
    var id: Int?,
    @SerializedName("owner_id")
    var ownerId: Int?,
    @SerializedName("owner_first_name")
    var ownerFirstName: String?,
    @SerializedName("owner_last_name")
    var ownerLastName: String?,
    @SerializedName("lab_name")
    var labName: String?,
    @SerializedName("doctor_name")
    var doctorName: String?,
    @SerializedName("clinic_name")
    var clinicName: String?,
    @SerializedName("date")
    var date: String?,
    @SerializedName("hospital_phone")
    var hospitalPhone: String?,
    @SerializedName("hospital_address")
    var hospitalAddress: String?,
    @SerializedName("category")
    var category: String?,
    @SerializedName("remarks")
    var remarks: String?,
    @SerializedName("file_name")
    var fileNName: String?,
    @SerializedName("key")
    var key: String?,
    @SerializedName("shared_with")
    var sharedWith: List<SharedWith>?,
    @SerializedName("can_view_reports_and_prescription")
    var canViewReportsAndPrescription: Boolean? = false,
    @SerializedName("can_add_reports_and_prescription")
    var canAddReportsAndPrescription: Boolean? = false,
    @SerializedName("can_share_reports_and_prescription")
    var canShareAndPrescription: Boolean? = false,
    @SerializedName("uploaded_by")
    var uploadedBy: String?
)
