/*
 * Holds one appointment record as Gson reads it from JSON, with each annotated property bound to
 * the key named in its @SerializedName. The record nests Hospital, Specialization, User and
 * BookedFor objects, keeps times and status as raw strings, and carries nullable permission flags
 * that decide which actions apply to this appointment.
 */
package com.daltetix.opd.api.model

import com.google.gson.annotations.SerializedName

/**
 * The defaults take effect only when Kotlin code calls this constructor. Because not every
 * parameter has a default, Gson cannot use a no-arg constructor, so keys missing from the JSON
 * leave fields null, 0 or false, even id and transactionID. The unannotated actionType matches a
 * JSON key named actionType.
 */
data class Appointments (

  @SerializedName("AppointmentID") var id : Int,
  @SerializedName("appointment_start_time") var appointmentStartTime : String?,
  @SerializedName("appointment_end_time") var appointmentEndTime : String?,
  @SerializedName("actual_start_time") var actualStartTime : String?,
  @SerializedName("actual_end_time") var actualEndTime : String?,
  @SerializedName("status") var status : String?,
  @SerializedName("Tool") var tool : String?,
  @SerializedName("hospital") var hospital : Hospital?,
  @SerializedName("doctorSpecializations") var doctorSpecializations : List<Specialization>? = ArrayList(),
  @SerializedName("Time") var time : String?,
  @SerializedName("profile_image") var profileImage : String?,
  @SerializedName("profile_image_url") val profileImageUrl: String?,
  @SerializedName("Session") var session : String?,
  @SerializedName("cancel_reason") var cancelReason : String?,
  @SerializedName("is_active") var isActive : Boolean?,
  @SerializedName("created") var created : String?,
  @SerializedName("updated") var updated : String?,
  @SerializedName("from_user") var fromUser : User?,
  @SerializedName("to_user") var toUser : User?,
  @SerializedName("symptoms") var symptoms : String? = null,
  @SerializedName("uhid") var uhid : String? = null,
  @SerializedName("transaction_id") var transactionID : Int,
  @SerializedName("is_invoice_generated") var isInvoiceGenerated : Boolean?,
  @SerializedName("booked_for") var bookedFor: BookedFor?,
  @SerializedName("can_mark_as_complete") var canMarkAsComplete : Boolean? = false,
  @SerializedName("can_cancel_appointment") var canCancelAppointment : Boolean? = false,
  @SerializedName("can_view_appointments") var canViewAppointment : Boolean? = false,
  @SerializedName("can_initiate_direct_call_and_followup") var canInitiateDirectCallAndFollowup : Boolean? = false,
  @SerializedName("can_share_unshare_reports_and_prescriptions") var canShareUnShareReportsAndPrescriptions : Boolean? = false,

  var actionType: String? = null
)
