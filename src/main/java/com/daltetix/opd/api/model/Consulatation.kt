/*
 * Holds one consultation record as the API returns it, mapped from JSON by Gson, whose
 * SerializedName annotations bind each snake_case key to a Kotlin property. It nests other model
 * types for the participants, hospital, appointment, the person it was booked for, specializations
 * and call history. Most properties are nullable vars, so callers must handle absent values and
 * may change the record after parsing.
 */
package com.daltetix.opd.api.model

import com.google.gson.annotations.SerializedName

/**
 * Not every constructor parameter has a default, so the class has no no-arg constructor; Gson then
 * builds it without running the constructor, which leaves absent keys as null, or 0 for the Int
 * fields id, transactionID and primaryConsultationID, instead of the false or empty-list defaults.
 * The key payment_status fills refundStatus. Both consultationType and consultation_type are read
 * as separate keys. actionType has no annotation, so Gson matches it by its own name. Being a data
 * class, equality and copy cover every constructor property, including the call history and
 * actionType.
 */
data class Consulatation(
    @SerializedName("id") var id: Int,
    @SerializedName("from_user") var fromUser: User?,
    @SerializedName("to_user") var toUser: User?,
    @SerializedName("start_time") var startTime: String?,
    @SerializedName("utc_start_time") var utcStartTime: String?,
    @SerializedName("end_time") var endTime: String?,
    @SerializedName("utc_end_time") var utcEndTime: String?,
    @SerializedName("duration") var duration: Long?,
    @SerializedName("call_status") var callStatus: String?,
    @SerializedName("is_active") var isActive: Boolean?,
    @SerializedName("doctor_followup") var doctorFollowup: Boolean? = false,
    @SerializedName("is_followup_taken") var isFollowUpTaken: Boolean? = false,
    @SerializedName("is_erx_saved") var isERXSaved: Boolean? = false,
    @SerializedName("is_erx_sent_to_patient") var isERXSentToPatient: Boolean? = false,
    @SerializedName("prescription_id") var prescriptionId: Int?,
    @SerializedName("created") var created: String?,
    @SerializedName("updated") var updated: String?,
    @SerializedName("appointment_id") var appointmentId: Int?,
    @SerializedName("followup_charge") var followupCharge: Int?,
    @SerializedName("doctorSpecializations") val specializations: List<Specialization>? = emptyList(),
    @SerializedName("hospital") val hospital: Hospital?,
    @SerializedName("consultationType") var consultationType: String?,
    @SerializedName("consultation_type") var consultation_type: String?,
    @SerializedName("tool") var tool: String?,
    @SerializedName("amount") var amount: Int?,
    @SerializedName("utc_call_end_time") var utc_call_end_time: String?,
    @SerializedName("call_end_time") var callEndTime: String?,
    @SerializedName("profile_image") var profileImage: String?,
    @SerializedName("profile_image_url") val profileImageUrl: String?,
    @SerializedName("appointment") var appointment: Appointment?,

    @SerializedName("transaction_id") var transactionID: Int,
    @SerializedName("primary_consultation_id") var primaryConsultationID: Int,
    @SerializedName("can_be_refunded") var canBeRefunded:Boolean?,
    @SerializedName("can_be_accepted_rejected") var canBeAcceptedRejected:Boolean?,
    @SerializedName("payment_status") var refundStatus:String?,
    @SerializedName("symptoms") var symptoms: String?,
    @SerializedName("patient_remarks") var patientRemark: String?,
    @SerializedName("doctor_remarks") var doctorRemark: String?,
    @SerializedName("is_invoice_generated") var isInvoiceGenerated: Boolean?,
    @SerializedName("is_system_initiated") var isSystemInitiated: Boolean? = false,
    @SerializedName("booked_for") var bookedFor: BookedFor?,

    @SerializedName("can_book_appointment_and_followup") var canBookAppointmentAndFollowUp:Boolean? =  false,
    @SerializedName("can_initiate_direct_call_and_followup") var canInitiateDirectCallAndFollowup:Boolean? =  false,
    @SerializedName("can_view_reports_and_prescription") var canViewReportAndPrescription:Boolean? =  false,
    @SerializedName("can_request_refund") var canRequestRefund:Boolean? =  false,

    @SerializedName("call_history")
    var callHistoryList: List<ConsultationCallLog>? = arrayListOf(),

    var actionType: String? = null

    ) {
    }
