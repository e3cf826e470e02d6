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

/**
 * Each LiveData here is exposed as the same object as its private source. Every load call sets its
 * source to loading before the request starts, so observers always see loading ahead of the
 * result.
 */
class ReportsViewModel(private val helpService: OyeHelpService) : ViewModel() {

    private val doctorReportsSource = MutableLiveData<Resource<PaginateBaseResponse<List<LabReport>>>>()
    private val doctorSearchSource = MutableLiveData<Resource<DoctorSearchRes>>()
    private val doctorSearch = doctorSearchSource
    val doctorReports: MutableLiveData<Resource<PaginateBaseResponse<List<LabReport>>>> = doctorReportsSource

    private val prescriptionsSource = MutableLiveData<Resource<PaginateBaseResponse<List<Prescription>>>>()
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
        doctorReportsSource.b(Resource.loading(null))
        prescriptionsSource.b(Resource.loading(null))
        reportShareSource.b(Resource.loading(null))
        prescriptionShareSource.b(Resource.loading(null))
        idNamesSource.b(Resource.loading(null))
        doctorSearchSource.b(Resource.loading(null))

        // The download sources start as dataEmpty, not loading. They show loading only once
        // downloadReport or downloadPrescription is called.
        reportDownloadSource.b(Resource.dataEmpty("", null))
        prescriptionDownloadSource.b(Resource.dataEmpty("", null))
    }

    /**
     * Page size is fixed at 10. A null page or a null filter is passed to the service unchanged.
     */
    fun loadDoctorReports(page: Int? = null, id: Int?=null, startDate: String?=null, endDate: String?=null, query: String?=null) {
        doctorReportsSource.b(Resource.loading(null))
        helpService.getAllReportsForDoctor(page, 10, id, startDate, endDate,query)
            .b(f.a.a.h.b_2.b()).a(f.a.a.a.b.b_2.b()).a(LabReportObserver(this))
    }

    /**
     * Patient and doctor reports both publish into doctorReportsSource. The observer of
     * doctorReports cannot tell which load produced a result, and it sees whichever arrives last.
     */
    fun loadPatientReports(page: Int? = null, id: Int?=null, startDate: String?=null, endDate: String?=null, query: String?=null) {
        doctorReportsSource.b(Resource.loading(null))
        helpService.getAllReportsForPatient(page, 10, id, startDate, endDate,query)
            .b(f.a.a.h.b_2.b()).a(f.a.a.a.b.b_2.b()).a(LabReportListObserver(this))
    }

    fun loadPrescriptions(page: Int? = null, id: Int?=null, startDate: String?=null, endDate: String?=null, query: String?=null) {
        prescriptionsSource.b(Resource.loading(null))
        helpService.getAllPrescription(page, 10, id, startDate, endDate,query)
            .b(f.a.a.h.b_2.b()).a(f.a.a.a.b.b_2.b()).a(PrescriptionObserver(this))
    }

    /**
     * Report downloads complete through DetailContentCallback, while prescription downloads use
     * ContentCallback.
     */
    fun downloadReport(id: Int) {
        reportDownloadSource.b(Resource.loading(null))
        helpService.downloadReport(id)
            .b(f.a.a.h.b_2.b()).a(f.a.a.a.b.b_2.b())
            .a(DetailContentCallback(this))
    }

    fun downloadPrescription(id: Int) {
        prescriptionDownloadSource.b(Resource.loading(null))
        helpService.downloadPrescription(id)
            .b(f.a.a.h.b_2.b()).a(f.a.a.a.b.b_2.b())
            .a(ContentCallback(this))
    }

    /**
     * Nothing is posted to reportShare here, not even loading. Errors go to IgnoreErrorConsumer.
     */
    fun shareReport(shareReq: ShareReq) {
        helpService.shareUnshareReport(shareReq).b(f.a.a.h.b_2.b()).a(f.a.a.a.b.b_2.b()).a(DismissCompleteAction(this), IgnoreErrorConsumer)
    }

    /**
     * Nothing is posted to prescriptionShare here. Completion goes to ReloadCompleteAction and
     * errors to ErrorLogger.
     */
    fun sharePrescription(prescriptionReq: PrescriptionReq) {
        helpService.shareUnsharePrescriptiont(prescriptionReq).b(f.a.a.h.b_2.b()).a(f.a.a.a.b.b_2.b()).a(ReloadCompleteAction(this), ErrorLogger)
    }

}
