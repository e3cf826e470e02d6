/*
 * Holds four LiveData streams for doctor screens: account schedule, profile schedule, update
 * status and hospital list, each starting as Resource.loading(null). Each public method resets its
 * stream to loading and calls OyeHelpService on the io scheduler. It then delivers the result on
 * the Android main thread to an observer class that writes success or error back into the same
 * stream. Because results arrive on the main thread, the observers can assign value directly.
 */
package com.daltetix.opd.ui.activity.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData
import com.daltetix.opd.api.OyeHelpService
import com.daltetix.opd.api.model.DoctorAccountSchedule
import com.daltetix.opd.api.model.DoctorProfileSchedule
import com.daltetix.opd.api.model.IdName
import com.daltetix.opd.api.model.Resource
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

class DoctorViewModel(private val apiService: OyeHelpService) : ViewModel() {
    private val accountScheduleData = MutableLiveData<Resource<DoctorAccountSchedule>>().apply {
        value = Resource.loading(null)
    }
    /**
     * Exposed as MutableLiveData and the same instance as accountScheduleData; the observers write
     * their results through this public field.
     */
    val accountScheduleLiveData: MutableLiveData<Resource<DoctorAccountSchedule>> = accountScheduleData

    private val profileScheduleData = MutableLiveData<Resource<DoctorProfileSchedule>>().apply {
        value = Resource.loading(null)
    }
    val profileScheduleLiveData: MutableLiveData<Resource<DoctorProfileSchedule>> = profileScheduleData

    private val updateStatusData = MutableLiveData<Resource<String>>().apply {
        value = Resource.loading(null)
    }
    val updateStatusLiveData: MutableLiveData<Resource<String>> = updateStatusData
    private val hospitalsData = MutableLiveData<Resource<List<IdName?>?>>().apply {
        value = Resource.loading(null)
    }
    val hospitalsLiveData: MutableLiveData<Resource<List<IdName?>?>> = hospitalsData
    /**
     * Only updateStatusLiveData changes here; the account schedule stream keeps its old value
     * until fetchDoctorAccountSchedule runs again.
     */
    fun updateDoctorAccountSchedule(doctorAccountSchedule: DoctorAccountSchedule) {
        updateStatusLiveData.value = Resource.loading(null)
        apiService.updateDoctorAccountSchedule(doctorAccountSchedule).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(UpdateScheduleObserver(this))
    }

    fun fetchDoctorAccountSchedule() {
        accountScheduleLiveData.value = Resource.loading(null)
        apiService.getDoctorAccountSchedule().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(DoctorAccountScheduleObserver(this))
    }

    fun fetchDoctorProfileSchedule() {
        profileScheduleLiveData.value = Resource.loading(null)
        apiService.getDoctorSchedule().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(DoctorProfileScheduleObserver(this))
    }

    fun fetchAllHospitals() {
        hospitalsLiveData.value = Resource.loading(null)
        apiService.getAllHospitals().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(HospitalListObserver(this))
    }
}
