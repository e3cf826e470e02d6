/*
 * Holds appointment screen state as three LiveData Resources: the booking result, symptom search
 * results and available slots. It also starts the network calls that fill them. Each call runs on
 * the io scheduler, delivers on the main thread, and hands its result to a dedicated observer that
 * writes the matching LiveData, which the fragments observe. Symptom and slot subscriptions go
 * into a CompositeDisposable that is cleared with the ViewModel. It also supplies the current time
 * and the 24-hour to 12-hour conversion used for slot labels.
 */
package com.daltetix.opd.ui.activity.ui.ui.appointment

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.daltetix.opd.api.OyeHelpService
import com.daltetix.opd.api.model.AppointmentReq
import com.daltetix.opd.api.model.AppointmentRes
import com.daltetix.opd.api.model.AvailableSlotReq
import com.daltetix.opd.api.model.IdName
import com.daltetix.opd.api.model.Resource
import com.daltetix.opd.api.model.SymptomSearchRes
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import kotlin.jvm.internal.Ref

class AppointmentViewModel(
    private val oyeHelpService: OyeHelpService
) : ViewModel() {
    private val appointmentData = MutableLiveData<Resource<AppointmentRes>>()
    /**
     * This is the same MutableLiveData object rather than a read-only view, so code outside the
     * class can set it, as AppointmentObserver does.
     */
    val appointment = appointmentData
    private val symptomsData = MutableLiveData<Resource<SymptomSearchRes>>()
    val symptoms = symptomsData
    private val slotsData = MutableLiveData<Resource<List<IdName>>>()
    val slots = slotsData
    /**
     * Holds only the subscriptions from searchSymptoms and loadAvailableSlots; bookAppointment
     * does not add its subscription here.
     */
    private val disposables = CompositeDisposable()

    override fun onCleared() {
        disposables.clear()
        super.onCleared()
    }

    /**
     * Every stream starts as loading with no data, so an observer attached before any call sees
     * LOADING; for the appointment, AppointmentStatusObserver shows its progress layout.
     */
    init {
        appointmentData.value = Resource.loading(null)
        symptomsData.value = Resource.loading(null)
        slotsData.value = Resource.loading(null)
    }

    fun currentDate(): Date {
        val c: Calendar = Calendar.getInstance()
        return c.time
    }

    fun bookAppointment(appointmentReq: AppointmentReq) {
        // Resetting to loading before each request makes the status observer show progress again
        // on a repeated booking.
        appointment.value = Resource.loading(null)
        oyeHelpService.setAppointment(appointmentReq)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(AppointmentObserver(this))
    }

    /**
     * Both arguments are passed through as given; page defaults to null.
     */
    fun searchSymptoms(query: String? = "", page: Int? = null) {
        symptoms.value = Resource.loading(null)
        oyeHelpService.getAllSympotoms(query, page)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { disposables.add(it) }
            .subscribe(SymptomSearchResponseObserver(this))
    }

    fun loadAvailableSlots(availableSlotReq: AvailableSlotReq) {
        // The requested date travels in a Ref so that AvailableSlotsObserver can compare it with
        // today when the response arrives.
        val dateRef = Ref.ObjectRef<String>()
        dateRef.element = availableSlotReq.appointmentDate
        oyeHelpService.getAvailableTimeSlots(availableSlotReq)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { disposables.add(it) }
            .subscribe(AvailableSlotsObserver(this, dateRef))
    }

    companion object {
        /**
         * Converts a slot given as 24-hour time into 12-hour time.
         */
        fun formatSlot(viewModel: AppointmentViewModel, slot: String): String {
            return viewModel.convertTo12Hour(slot)
        }
    }

    /**
     * For example, "14:30:00" parses and formats as "02:30 PM" in an English locale, because the
     * AM/PM marker follows the default locale. Input that doesn't match HH:mm:ss makes parse throw
     * a ParseException.
     */
    private fun convertTo12Hour(date: String): String {
        val time = SimpleDateFormat("HH:mm:ss").parse(date)
        val formatted = SimpleDateFormat("hh:mm aa").format(time)
        return formatted
    }
}
