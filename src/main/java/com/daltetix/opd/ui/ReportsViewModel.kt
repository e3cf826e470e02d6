/*
 * Holds LiveData for paged lab reports, paged prescriptions, share outcomes and downloaded
 * content. Each load or download method first posts a loading Resource, runs the service call on
 * the IO scheduler, and passes the result on the main thread to a handler built with this view
 * model. Download sources start in a dataEmpty state instead of loading, unlike the others. The
 * share methods set no loading state, and they use a separate completion action and error handler
 * rather than one observer.
 */
package com.daltetix.opd.ui

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.daltetix.opd.api.OyeHelpService
import com.daltetix.opd.api.model.Content
import com.daltetix.opd.api.model.DoctorSearchRes
import com.daltetix.opd.api.model.IdName
import com.daltetix.opd.api.model.LabReport
import com.daltetix.opd.api.model.PaginateBaseResponse
import com.daltetix.opd.api.model.Prescription
import com.daltetix.opd.api.model.PrescriptionReq
import com.daltetix.opd.api.model.Resource
import com.daltetix.opd.api.model.ShareReq
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

class ReportsViewModel(private val helpService: OyeHelpService) : ViewModel() {

    private val doctorReportsSource = MutableLiveData<Resource<PaginateBaseResponse<List<LabReport>>>>()
    private val doctorSearchSource = MutableLiveData<Resource<DoctorSearchRes>>()
    private val doctorSearch = doctorSearchSource
    /**
     * Public alias of the same instance, shared by the doctor and patient report loaders.
     */
    val doctorReports: MutableLiveData<Resource<PaginateBaseResponse<List<LabReport>>>> = doctorReportsSource

    private val prescriptionsSource = MutableLiveData<Resource<PaginateBaseResponse<List<Prescription>>>>()
    /**
     * Same instance as prescriptionsSource, exposed so the UI can observe it.
     */
    val prescriptions: MutableLiveData<Resource<PaginateBaseResponse<List<Prescription>>>> =
        prescriptionsSource

    private val reportShareSource = MutableLiveData<Resource<Boolean>>()
    val reportShare: MutableLiveData<Resource<Boolean>> = reportShareSource

    private val prescriptionShareSource = MutableLiveData<Resource<Boolean>>()
    val prescriptionShare: MutableLiveData<Resource<Boolean>> = prescriptionShareSource

    private val reportDownloadSource = MutableLiveData<Resource<Content>>()
    val reportDownload = reportDownloadSource

    private val prescriptionDownloadSource = MutableLiveData<Resource<Content>>()
    val prescriptionDownload = prescriptionDownloadSource


    private val idNamesSource = MutableLiveData<Resource<List<IdName>>>()
    private val idNames = idNamesSource

    init {
        doctorReportsSource.value = Resource.loading(null)
        prescriptionsSource.value = Resource.loading(null)
        reportShareSource.value = Resource.loading(null)
        prescriptionShareSource.value = Resource.loading(null)
        idNamesSource.value = Resource.loading(null)
        doctorSearchSource.value = Resource.loading(null)

        // Download sources start as dataEmpty with an empty message, so nothing is reported as
        // loading until a download is requested.
        reportDownloadSource.value = Resource.dataEmpty("", null)
        prescriptionDownloadSource.value = Resource.dataEmpty("", null)
    }

    /**
     * Page size is fixed at 10. Every filter is nullable and passed through unchanged, with null
     * meaning the caller gave no value.
     */
    fun loadDoctorReports(page: Int? = null, id: Int?=null, startDate: String?=null, endDate: String?=null, query: String?=null) {
        doctorReportsSource.value = Resource.loading(null)
        // Argument order is page, page size, id, start date, end date, query.
        helpService.getAllReportsForDoctor(page, 10, id, startDate, endDate,query)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(LabReportObserver(this))
    }

    /**
     * Same filters as loadDoctorReports, but it uses the patient endpoint and
     * LabReportListObserver. Both reset the same doctorReportsSource.
     */
    fun loadPatientReports(page: Int? = null, id: Int?=null, startDate: String?=null, endDate: String?=null, query: String?=null) {
        doctorReportsSource.value = Resource.loading(null)
        helpService.getAllReportsForPatient(page, 10, id, startDate, endDate,query)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(LabReportListObserver(this))
    }

    /**
     * Prescriptions use their own LiveData with the same fixed page size of 10.
     */
    fun loadPrescriptions(page: Int? = null, id: Int?=null, startDate: String?=null, endDate: String?=null, query: String?=null) {
        prescriptionsSource.value = Resource.loading(null)
        helpService.getAllPrescription(page, 10, id, startDate, endDate,query)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(PrescriptionObserver(this))
    }

    /**
     * Report downloads go to DetailContentCallback, while prescription downloads go to
     * ContentCallback.
     */
    fun downloadReport(id: Int) {
        reportDownloadSource.value = Resource.loading(null)
        helpService.downloadReport(id)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(DetailContentCallback(this))
    }

    fun downloadPrescription(id: Int) {
        prescriptionDownloadSource.value = Resource.loading(null)
        helpService.downloadPrescription(id)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(ContentCallback(this))
    }

    /**
     * Success runs DismissCompleteAction with this view model, and errors go to
     * IgnoreErrorConsumer. reportShare is not touched here.
     */
    fun shareReport(shareReq: ShareReq) {
        helpService.shareUnshareReport(shareReq).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(DismissCompleteAction(this), IgnoreErrorConsumer)
    }

    /**
     * Success runs ReloadCompleteAction with this view model, and errors go to ErrorLogger.
     * prescriptionShare is not set here.
     */
    fun sharePrescription(prescriptionReq: PrescriptionReq) {
        helpService.shareUnsharePrescriptiont(prescriptionReq).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(ReloadCompleteAction(this), ErrorLogger)
    }

}
