/*
 * Backs the reschedule screen with two LiveData fields that both start at loading. slotsLive is
 * filled by AvailableSlotsObserver and rescheduleStatus by RescheduleCompletableObserver. Network
 * calls subscribe on the io scheduler and deliver on the main thread, so observers set .value
 * directly.
 */
package com.daltetix.opd.ui.activity.ui.ui.reschedule

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.daltetix.opd.api.OyeHelpService
import com.daltetix.opd.api.model.AvailableSlotReq
import com.daltetix.opd.api.model.IdName
import com.daltetix.opd.api.model.RescheduleAppointmentReq
import com.daltetix.opd.api.model.Resource
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.text.SimpleDateFormat

class RescheduleViewModel(private val oyeHelpService: OyeHelpService, private val application: Application) : ViewModel() {

    private val slotsData = MutableLiveData<Resource<List<IdName>>>().apply { value = Resource.loading(null) }
    private val rescheduleData = MutableLiveData<Resource<Boolean>>().apply { value = Resource.loading(null) }

    /**
     * The public names are the same objects as the private fields, typed MutableLiveData so the
     * observers can write to them.
     */
    val slotsLive: MutableLiveData<Resource<List<IdName>>> = slotsData
    val rescheduleStatus: MutableLiveData<Resource<Boolean>> = rescheduleData

    private val disposables = CompositeDisposable()

    override fun onCleared() {
        // Only slot requests are added to disposables, so clear cancels those while any in-flight
        // reschedule call is left alone.
        disposables.clear()
        super.onCleared()
    }

    // Converts a 24-hour "HH:mm:ss" slot time into 12-hour "hh:mm aa" form.
    fun formatSlotTime(it: String): String {
        // parse throws ParseException for text not in HH:mm:ss form; for example, 09:05:00 becomes
        // 09:05 AM in an English locale.
        val currentDate = SimpleDateFormat("HH:mm:ss").parse(it)
        val newDate = SimpleDateFormat("hh:mm aa").format(currentDate)
        return newDate
    }

    fun fetchAvailableSlots(availableSlotReq: AvailableSlotReq) {
        // doOnSubscribe adds each subscription to disposables before any result arrives, so
        // onCleared can dispose it.
        oyeHelpService.getAvailableTimeSlots(availableSlotReq).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnSubscribe { disposables.add(it) }.subscribe(AvailableSlotsObserver(this))
    }

    fun submitReschedule(rescheduleAppointmentReq: RescheduleAppointmentReq) {
        // Resets to loading before the call, a state RescheduleObserver ignores until success or
        // error is posted.
        rescheduleStatus.value = Resource.loading(null)
        oyeHelpService.rescheduleAppointment(rescheduleAppointmentReq).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(RescheduleCompletableObserver(this))
    }
}
