/*
 * Holds the consultation screens' state as LiveData and starts the network requests that fill it.
 * Each load method first puts its holder into a loading state. It then calls OyeHelpService on the
 * io scheduler, moves the answer to the main thread and passes it to an observer object, which
 * receives this view model and can write back to the public holders. Each public holder is the
 * same MutableLiveData as its private source, so a value set through either name reaches the same
 * observers. Only the consultation list guards against overlapping requests, through a load
 * counter.
 */
package com.daltetix.opd.ui.activity.ui.consultation

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Base64
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import com.daltetix.opd.api.OyeHelpService
import com.daltetix.opd.api.model.ConsultationListRes
import com.daltetix.opd.api.model.Content
import com.daltetix.opd.api.model.DocttorProfile
import com.daltetix.opd.api.model.IdName
import com.daltetix.opd.api.model.RefundReq
import com.daltetix.opd.api.model.Resource
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

class ConsultationViewModel(private val api: OyeHelpService) : ViewModel() {

    private val consultationListSource = MutableLiveData<Resource<ConsultationListRes>>().apply {
        value = Resource.loading(null)
    }
    /**
     * consultationList, networkState and consultationListSource are one object: a value set
     * through any of the three names reaches observers of all three.
     */
    val consultationList: MutableLiveData<Resource<ConsultationListRes>> = consultationListSource

    private val secondaryConsultationListSource = MutableLiveData<Resource<ConsultationListRes>>().apply {
        value = Resource.loading(null)
    }
    val secondaryConsultationList: MutableLiveData<Resource<ConsultationListRes>> =
            secondaryConsultationListSource

    private val userListSource = MutableLiveData<Resource<List<IdName>>>().apply {
        value = Resource.loading(null)
    }
    val userList: MutableLiveData<Resource<List<IdName>>> = userListSource

    /**
     * invoice is backed by invoicFileSource and invoiceFile by invoiceSource; the download holders
     * start in dataEmpty, the list holders in loading.
     */
    private val invoicFileSource = MutableLiveData<Resource<Content>>().apply {
        value = Resource.dataEmpty("", null)
    }
    val invoice: MutableLiveData<Resource<Content>> = invoicFileSource

    private val invoiceSource = MutableLiveData<Resource<Content>>().apply {
        value = Resource.dataEmpty("", null)
    }
    val invoiceFile: MutableLiveData<Resource<Content>> = invoiceSource


    private val prescriptionSource = MutableLiveData<Resource<Content>>().apply {
        value = Resource.dataEmpty("", null)
    }
    val prescription: MutableLiveData<Resource<Content>> = prescriptionSource

    private val downloadUrlSource = MutableLiveData<Resource<String>>().apply {
        value = Resource.dataEmpty("", null)
    }
    val downloadUrl: MutableLiveData<Resource<String>> = downloadUrlSource

    private val refundSource = MutableLiveData<Resource<String>>().apply {
        value = Resource.dataEmpty("", null)
    }
    val refundStatus: MutableLiveData<Resource<String>> = refundSource

    private val doctorProfileSource = MutableLiveData<Resource<DocttorProfile>>().apply {
        value = Resource.dataEmpty("", null)
    }
    val doctorProfile: MutableLiveData<Resource<DocttorProfile>> = doctorProfileSource

    /**
     * The list request's own state under another name: every change, loading included, reaches
     * its observers.
     */
    val networkState: MutableLiveData<Resource<ConsultationListRes>> = consultationListSource

    /**
     * The downloaded prescription decoded from its Base64 content; null while nothing or no image
     * has been downloaded.
     */
    val prescriptionImage: LiveData<Bitmap?> = Transformations.map(prescriptionSource) { resource ->
        resource?.data?.content?.let {
            // Content that is not valid Base64 makes decode throw IllegalArgumentException inside
            // the mapping.
            val bytes = Base64.decode(it, Base64.DEFAULT)
            BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
        }
    }

    /**
     * The message of the last follow-up lookup; no value until one has been made.
     */
    val followupResult: MutableLiveData<String?> = MutableLiveData()

    /**
     * The number of the latest list load; the answer of an older one still in flight is dropped,
     * so only the newer answer arrives.
     */
    private var listLoads = 0

    /**
     * Reloads the list with the given filters; every argument defaults to null and is passed to
     * getAllConsultation unchanged, and consultationId also goes to ConsultationListObserver.
     */
    fun loadAllConsultations(
            page: Int? = null,
            consultationId: Int? = null,
            doctorName: String? = null,
            patientName: String? = null,
            startDate: String? = null,
            endDate: String? = null,
            consultationTool: String? = null,
            paymentStatus: String? = null,
            primaryConsultationId: Int? = null) {
        // Setting value directly means this, like every load method here, must be called on the
        // main thread.
        consultationList.value = Resource.loading(null)
        // Each call takes a new number: if call 1 is still in flight when call 2 starts, listLoads
        // is 2, so call 1's answer fails load == listLoads and is dropped; the filter runs after
        // observeOn, on the main thread that increments the counter.
        val load = ++listLoads
        api.getAllConsultation(page, consultationId, doctorName, patientName, startDate, endDate, consultationTool, paymentStatus, primaryConsultationId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .filter { load == listLoads }
            .subscribe(ConsultationListObserver(this, consultationId))
    }

    /**
     * No load number here: if this is called twice before the first answer, both answers go to
     * DoctorProfileObserver in the order they arrive.
     */
    fun loadDoctorProfile(docId: String) {
        doctorProfile.value = Resource.loading(null)
        api.getDoctorProfile(docId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(DoctorProfileObserver(this))
    }

    fun loadConsultationUser() {
        userList.value = Resource.loading(null)
        api.getConsultationUser()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(UserListObserver(this))
    }

    /**
     * prescription is the source of prescriptionImage, so setting loading here also re-runs that
     * mapping for observers of the image.
     */
    fun downloadPrescription(transactionId: Int) {
        prescription.value = Resource.loading(null)
        api.downloadPrescription(transactionId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(ContentFetchObserver(this))
    }

    /**
     * downloadInvoice and downloadInvoiceFile call the same endpoint; they differ only in which
     * holder is set to loading and which observer receives the answer.
     */
    fun downloadInvoice(transactionId: Int) {
        invoice.value = Resource.loading(null)
        api.downloadInvoice(transactionId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(InvoiceObserver(this))
    }

    /**
     * Same request as downloadInvoice, but loading goes to invoiceFile and the answer to
     * ContentResponseObserver.
     */
    fun downloadInvoiceFile(transactionId: Int) {
        invoiceFile.value = Resource.loading(null)
        api.downloadInvoice(transactionId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(ContentResponseObserver(this))
    }

    /**
     * RefundObserver publishes the response message, or the parsed error, on refundStatus.
     */
    fun initiateRefund(refundReq: com.daltetix.opd.api.model.RefundReq) {
        refundStatus.value = Resource.loading(null)
        api.initiateRefundByDoctor(refundReq)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(RefundObserver(this))
    }

    /**
     * The next page of the list: its number is read from the next link, the filters are the
     * filterParams entries under the request's own query names.
     */
    fun loadMoreConsultations(filterParams: HashMap<String, String>, next: String?) {
        // A null next link, or one the page pattern does not match, returns without a request and
        // leaves consultationList as it is.
        val matcher = PageNumberPatterns.pageNumberPattern.matcher(next ?: return)
        if (!matcher.find()) return
        // id and primary_consultation_id must hold integer text, since String.toInt throws
        // NumberFormatException otherwise; missing keys pass null.
        loadAllConsultations(
                matcher.group(1)?.toInt(),
                filterParams["id"]?.toInt(),
                filterParams["doctor_name"],
                filterParams["patient_name"],
                filterParams["start_date"],
                filterParams["end_date"],
                filterParams["consultation_tool"],
                filterParams["payment_status"],
                filterParams["primary_consultation_id"]?.toInt())
    }

    /**
     * Looks up the appointment of a past consultation; its response message, or the error's,
     * goes to followupResult.
     */
    fun fetchPastRemoteAppointments(appointmentId: String) {
        // followupResult is not reset first, so it keeps the previous message until this answer
        // arrives.
        api.getAppointmentDetail(appointmentId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(FollowupResultObserver(this))
    }
}
