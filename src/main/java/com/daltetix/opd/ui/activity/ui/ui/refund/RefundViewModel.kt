/*
 * Runs the refund screen's network calls and exposes each outcome as LiveData of Resource. Each
 * public method first marks its result as loading. It then subscribes to an OyeHelpService call on
 * the IO scheduler and delivers the response on the Android main thread to its own Observer class,
 * which writes success or error back into the matching result field here. The six result fields
 * are separate, so calls of different kinds do not disturb each other. Two calls of the same kind
 * write to one field, and the later write replaces the earlier one.
 */
package com.daltetix.opd.ui.activity.ui.ui.refund

import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData
import com.daltetix.opd.api.OyeHelpService
import com.daltetix.opd.api.model.Consulatation
import com.daltetix.opd.api.model.Content
import com.daltetix.opd.api.model.RefundAcceptRejectReq
import com.daltetix.opd.api.model.RefundReq
import com.daltetix.opd.api.model.Resource
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

class RefundViewModel(private val helpService: OyeHelpService) : ViewModel() {


    private val acceptRejectSource = MutableLiveData<Resource<String?>>()
    /**
     * Each public result field is the same object as its private source, so observers and the
     * Observer classes that set value act on one LiveData.
     */
    val acceptRejectResult: MutableLiveData<Resource<String?>> = acceptRejectSource

    private val consultationSource = MutableLiveData<Resource<Consulatation>>()
    val consultationResult: MutableLiveData<Resource<Consulatation>> = consultationSource

    private val secondInvoiceSource = MutableLiveData<Resource<Content?>>()
    val secondInvoiceResult: MutableLiveData<Resource<Content?>> = secondInvoiceSource

    private val invoiceSource = MutableLiveData<Resource<Content?>>()
    val invoiceResult: MutableLiveData<Resource<Content?>> = invoiceSource

    private val patientRefundSource = MutableLiveData<Resource<String?>>()
    val patientRefundResult: MutableLiveData<Resource<String?>> = patientRefundSource

    private val doctorRefundSource = MutableLiveData<Resource<String?>>()
    val doctorRefundResult: MutableLiveData<Resource<String?>> = doctorRefundSource

    init {

        // Every result except the consultation starts as dataEmpty with an empty message; the
        // consultation starts as loading.
        acceptRejectSource.value = Resource.dataEmpty("", null)
        consultationSource.value = Resource.loading(null)
        secondInvoiceSource.value = Resource.dataEmpty("", null)
        invoiceSource.value = Resource.dataEmpty("", null)
        patientRefundSource.value = Resource.dataEmpty("", null)
        doctorRefundSource.value = Resource.dataEmpty("", null)
    }

    fun acceptRejectRefund(refundAcceptRejectReq: RefundAcceptRejectReq) {
        // Loading is set at once on the calling thread; the observer later replaces it on the main
        // thread, where LiveData value assignment must happen.
        acceptRejectResult.value = Resource.loading(null)
        helpService.acceptRejectPatientRefundRequest(refundAcceptRejectReq)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(RefundAcceptRejectObserver(this))
    }

    fun loadConsultation(id: String) {
        consultationResult.value = Resource.loading(null)
        helpService.getConsultationDetail(id)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(ConsultationDetailObserver(this))
    }

    fun downloadInvoice(id: Int) {
        invoiceResult.value = Resource.loading(null)
        helpService.downloadInvoice(id)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(InvoiceDownloadObserver(this))
    }

    /**
     * Calls the same downloadInvoice endpoint as downloadInvoice but reports through
     * ReceiptDownloadObserver into secondInvoiceResult, so the two downloads keep separate state.
     */
    fun downloadSecondInvoice(id: Int) {
        secondInvoiceResult.value = Resource.loading(null)
        helpService.downloadInvoice(id)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(ReceiptDownloadObserver(this))
    }

    fun refundByDoctor(refundReq: RefundReq) {
        doctorRefundResult.value = Resource.loading(null)
        helpService.initiateRefundByDoctor(refundReq)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(RefundByDoctorObserver(this))
    }

    fun refundByPatient(refundReq: RefundReq) {
        patientRefundResult.value = Resource.loading(null)
        helpService.initiateRefundByPatient(refundReq)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(RefundByPatientObserver(this))
    }
}
