/*
 * Holds four LiveData streams, each wrapped in a Resource: the doctor's account, education,
 * account schedule and profile schedule. Each load method first resets its stream to loading. It
 * then subscribes a callback object to the matching OyeHelpService call, running on the io
 * scheduler with results delivered on the main thread. The callback writes success or error back
 * through the public property. Each public property is the same object as its private backing
 * field, so views and callbacks share one state per stream.
 */
package com.daltetix.opd.ui.activity

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.daltetix.opd.api.OyeHelpService
import com.daltetix.opd.api.model.Account
import com.daltetix.opd.api.model.DoctorAccountEducation
import com.daltetix.opd.api.model.DoctorAccountSchedule
import com.daltetix.opd.api.model.DoctorProfileSchedule
import com.daltetix.opd.api.model.Resource
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

class DoctorProfileViewModel(private val oyeHelpService: OyeHelpService) : ViewModel() {
  private val accountLiveData = MutableLiveData<Resource<Account>>()
  val account: MutableLiveData<Resource<Account>>
  private val educationLiveData = MutableLiveData<Resource<DoctorAccountEducation>>()
  val education: MutableLiveData<Resource<DoctorAccountEducation>>
  private val accountScheduleLiveData = MutableLiveData<Resource<DoctorAccountSchedule>>()
  val accountSchedule: MutableLiveData<Resource<DoctorAccountSchedule>>
  private val profileScheduleLiveData = MutableLiveData<Resource<DoctorProfileSchedule>>()
  val profileSchedule: MutableLiveData<Resource<DoctorProfileSchedule>>

  /**
   * Every stream starts as loading with no data, so an observer attached before any load sees
   * loading rather than an empty value.
   */
  init {
    accountLiveData.value = Resource.loading(null)
    account = accountLiveData
    educationLiveData.value = Resource.loading(null)
    education = educationLiveData
    accountScheduleLiveData.value = Resource.loading(null)
    accountSchedule = accountScheduleLiveData
    profileScheduleLiveData.value = Resource.loading(null)
    profileSchedule = profileScheduleLiveData
  }

  fun loadAccount() {
    // Setting value here resets the stream on the main thread before the request is sent, so
    // observers see loading again for each new load.
    accountLiveData.value = Resource.loading(null)
    oyeHelpService.getDoctorAccount().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
        .subscribe(AccountCallback(this))
  }

  fun loadAccountEducation() {
    educationLiveData.value = Resource.loading(null)
    oyeHelpService.getDoctorAccountEducation().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
        .subscribe(EducationCallback(this))
  }

  fun loadAccountSchedule() {
    accountScheduleLiveData.value = Resource.loading(null)
    oyeHelpService.getDoctorAccountSchedule().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
        .subscribe(ScheduleCallback(this))
  }

  fun loadProfileSchedule() {
    profileScheduleLiveData.value = Resource.loading(null)
    oyeHelpService.getDoctorSchedule().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
        .subscribe(DoctorScheduleObserver(this))
  }

}
