/*
 * Holds appointment state that starts as loading. loadAppointmentDetail resets it to loading,
 * fetches one appointment by id on the IO scheduler and hands the response to
 * AppointmentFilterSubscriber, which writes success or error back into appointmentLiveData.
 */
package com.daltetix.opd.ui

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.daltetix.opd.api.OyeHelpService
import com.daltetix.opd.api.model.Appointments
import com.daltetix.opd.api.model.Resource
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

    class AppointmentViewModel(private val service: OyeHelpService) : ViewModel() {


        val appointmentLiveData = MutableLiveData<Resource<List<Appointments>>>().apply {
            this.value = Resource.loading(null)
        }

        fun loadAppointmentDetail(id: String) {
            appointmentLiveData.value = Resource.loading(null)
            service.getAppointmentDetail(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(AppointmentFilterSubscriber(this))
        }
    }
