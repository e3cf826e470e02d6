package com.daltetix.opd.ui.activity.ui.consultation

import com.daltetix.opd.api.model.Consulatation

/**
 * The consultation row callback: the row's buttons tag the consultation with an actionType and
 * this opens what that button stands for. Any other actionType does nothing.
 */
internal class ConsultationActionHandler(private val fragment: ConsultationListFragment) :
    (Consulatation) -> Unit {
    override fun invoke(consultation: Consulatation) {
        when (consultation.actionType) {
            // 1 is the video type, as for filterType.
            "launch_appointment" -> fragment.createConsultation(consultation, 1)
            "launch_followup" -> fragment.showFollowupDialog(consultation)
            "launch_doctor_refund" -> fragment.showInitiateRefundDialog(consultation)
            "launch_view_doctor_refund", "launch_view_patient_refund" -> fragment.openRefundStatus(consultation)
            "launch_prescription" -> fragment.showUploadPrescriptionDialog(consultation)
            "launch_view_eprescription" -> fragment.loadPrescription(consultation)
        }
    }
}
