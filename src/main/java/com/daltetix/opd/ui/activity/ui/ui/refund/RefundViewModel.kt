package com.daltetix.opd.ui.activity.ui.ui.refund

import androidx.lifecycle.L
import androidx.lifecycle.z
import com.daltetix.opd.api.OyeHelpService
import com.daltetix.opd.api.model.Consulatation
import com.daltetix.opd.api.model.Content
import com.daltetix.opd.api.model.RefundAcceptRejectReq
import com.daltetix.opd.api.model.RefundReq
import com.daltetix.opd.api.model.Resource

/**
 * Holds one result per request type so that each screen action is tracked on its own.
 */
class RefundViewModel(private val helpService: OyeHelpService) : L() {


    private val acceptRejectSource = z<Resource<String?>>()
    /**
     * Each public result is the same object as its private source, and the observers write through
     * the public one.
     */
    val acceptRejectResult: z<Resource<String?>> = acceptRejectSource

    private val consultationSource = z<Resource<Consulatation>>()
    val consultationResult: z<Resource<Consulatation>> = consultationSource

    private val secondInvoiceSource = z<Resource<Content?>>()
    val secondInvoiceResult: z<Resource<Content?>> = secondInvoiceSource

    private val invoiceSource = z<Resource<Content?>>()
    val invoiceResult: z<Resource<Content?>> = invoiceSource

    private val patientRefundSource = z<Resource<String?>>()
    val patientRefundResult: z<Resource<String?>> = patientRefundSource

    private val doctorRefundSource = z<Resource<String?>>()
    val doctorRefundResult: z<Resource<String?>> = doctorRefundSource

    /**
     * Seeds every result before any request runs: the consultation starts as loading because it is
     * fetched at once, and the rest start as empty with an empty message.
     */
    init {

        acceptRejectSource.b(Resource.dataEmpty("", null))
        consultationSource.b(Resource.loading(null))
        secondInvoiceSource.b(Resource.dataEmpty("", null))
        invoiceSource.b(Resource.dataEmpty("", null))
        patientRefundSource.b(Resource.dataEmpty("", null))
        doctorRefundSource.b(Resource.dataEmpty("", null))
    }

    /**
     * Each request first marks its result as loading, then subscribes an observer that later
     * replaces that state.
     */
    fun acceptRejectRefund(refundAcceptRejectReq: RefundAcceptRejectReq) {
        acceptRejectResult.b(Resource.loading(null))
        helpService.acceptRejectPatientRefundRequest(refundAcceptRejectReq)
            .b(f.a.a.h.b_2.b())
            .a(f.a.a.a.b.b_2.b())
            .a(RefundAcceptRejectObserver(this))
    }

    fun loadConsultation(id: String) {
        consultationResult.b(Resource.loading(null))
        helpService.getConsultationDetail(id)
            .b(f.a.a.h.b_2.b())
            .a(f.a.a.a.b.b_2.b())
            .a(ConsultationDetailObserver(this))
    }

    /**
     * Uses the same endpoint as downloadSecondInvoice, but its outcome lands only in
     * invoiceResult.
     */
    fun downloadInvoice(id: Int) {
        invoiceResult.b(Resource.loading(null))
        helpService.downloadInvoice(id)
            .b(f.a.a.h.b_2.b())
            .a(f.a.a.a.b.b_2.b())
            .a(InvoiceDownloadObserver(this))
    }

    /**
     * Uses the same invoice endpoint, with a different observer so that the outcome lands in
     * secondInvoiceResult.
     */
    fun downloadSecondInvoice(id: Int) {
        secondInvoiceResult.b(Resource.loading(null))
        helpService.downloadInvoice(id)
            .b(f.a.a.h.b_2.b())
            .a(f.a.a.a.b.b_2.b())
            .a(ReceiptDownloadObserver(this))
    }

    fun refundByDoctor(refundReq: RefundReq) {
        doctorRefundResult.b(Resource.loading(null))
        helpService.initiateRefundByDoctor(refundReq)
            .b(f.a.a.h.b_2.b())
            .a(f.a.a.a.b.b_2.b())
            .a(RefundByDoctorObserver(this))
    }

    fun refundByPatient(refundReq: RefundReq) {
        patientRefundResult.b(Resource.loading(null))
        helpService.initiateRefundByPatient(refundReq)
            .b(f.a.a.h.b_2.b())
            .a(f.a.a.a.b.b_2.b())
            .a(RefundByPatientObserver(this))
    }
}
