/*
 * Holds the LiveData for the appointments screen and starts its OyeHelpService calls. Each call
 * subscribes on the io scheduler and is observed on the Android main thread, so the observers can
 * assign .value directly. Each public method first sets its LiveData to loading. It then hands the
 * reply to a dedicated observer (AppointmentsObserver, InvoiceDownloadObserver or
 * InvoicePreviewObserver), which writes the outcome back to that same field.
 */
package com.daltetix.opd.ui.activity.ui.ui.myappointments

import android.annotation.SuppressLint
import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.daltetix.opd.AppExecutors
import com.daltetix.opd.api.OyeHelpService
import com.daltetix.opd.api.model.Appointments
import com.daltetix.opd.api.model.Content
import com.daltetix.opd.api.model.Resource
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

class MyAppointmentsViewModel(private val appExecutors: AppExecutors, private val oyeHelpService: OyeHelpService, private val application: Application) : ViewModel() {

    val appointments = MutableLiveData<Resource<List<Appointments>>>()
    /**
     * Starts as dataEmpty with an empty message and null data, so observers see that state before
     * any download.
     */
    private val invoiceDownloadStatus = MutableLiveData<Resource<Content>>().apply { value = Resource.dataEmpty("", null) }
    /**
     * invoicePreviewStatus is the same LiveData object as invoiceDownloadStatus, so writing
     * through either name updates both.
     */
    val invoicePreviewStatus = invoiceDownloadStatus
    private val invoiceDetailStatus = MutableLiveData<Resource<Content>>().apply { value = Resource.dataEmpty("", null) }
    val invoiceDetail = invoiceDetailStatus

    @SuppressLint("SimpleDateFormat")
    private fun dateMonthsFromNow(months: Int): Date {
        val c = Calendar.getInstance()
        // Calendar.add clamps the day when the target month is shorter; for example, the 31st of
        // August plus 6 months gives the last day of February.
        c.add(Calendar.MONTH, months)
        return c.time
    }

    fun downloadInvoiceDetail(invoiceId: Int) {
        invoiceDetail.value = Resource.loading(null)
        // Both invoice methods call the same downloadInvoice endpoint, and only the observer, and
        // so the LiveData it writes, differs.
        oyeHelpService.downloadInvoice(invoiceId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(InvoiceDownloadObserver(this))
    }

    fun downloadInvoicePreview(invoiceId: Int) {
        invoicePreviewStatus.value = Resource.loading(null)
        oyeHelpService.downloadInvoice(invoiceId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(InvoicePreviewObserver(this))
    }

    @SuppressLint("SimpleDateFormat")
    fun loadAppointments() {
        appointments.value = Resource.loading(null)
        // The range runs from today to the same day six months ahead, both formatted yyyy/MM/dd
        // with zero-padded month and day.
        val startDate = SimpleDateFormat("yyyy/MM/dd").format(dateMonthsFromNow(0)).toString()
        val endDate = SimpleDateFormat("yyyy/MM/dd").format(dateMonthsFromNow(6)).toString()
        // Only page 1 with a page size of 100 Confirmed appointments is requested, so appointments
        // beyond 100 in the range are not fetched.
        oyeHelpService.getAppointments(is_admin_portal = false, page = 1, page_size = 100, status = "Confirmed", start_date = startDate, end_date = endDate).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(AppointmentsObserver(this))
    }
}
