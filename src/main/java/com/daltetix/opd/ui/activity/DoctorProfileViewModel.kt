package com.daltetix.opd.ui.activity

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.daltetix.opd.api.OyeHelpService
import com.daltetix.opd.api.model.Account
import com.daltetix.opd.api.model.DoctorAccountEducation
import com.daltetix.opd.api.model.DoctorAccountSchedule
import com.daltetix.opd.api.model.DoctorProfileSchedule
import com.daltetix.opd.api.model.Resource

/**
 * Each public LiveData is the same object as its private backing field, not a copy.
 */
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
   * Every stream starts in loading, so observers attached before any load see loading rather than
   * nothing.
   */
  init {
    accountLiveData.b(Resource.loading(null))
    account = accountLiveData
    educationLiveData.b(Resource.loading(null))
    education = educationLiveData
    accountScheduleLiveData.b(Resource.loading(null))
    accountSchedule = accountScheduleLiveData
    profileScheduleLiveData.b(Resource.loading(null))
    profileSchedule = profileScheduleLiveData
  }

  fun loadAccount() {
    // Reset to loading before each request, so a repeat call shows loading again in place of the
    // previous success or error.
    accountLiveData.b(Resource.loading(null))
    oyeHelpService.doctorAccount.b(f.a.a.h.b_2.b()).a(f.a.a.a.b.b_2.b())
        .a(AccountCallback(this))
  }

  fun loadAccountEducation() {
    educationLiveData.b(Resource.loading(null))
    oyeHelpService.doctorAccountEducation.b(f.a.a.h.b_2.b()).a(f.a.a.a.b.b_2.b())
        .a(EducationCallback(this))
  }

  fun loadAccountSchedule() {
    accountScheduleLiveData.b(Resource.loading(null))
    oyeHelpService.doctorAccountSchedule.b(f.a.a.h.b_2.b()).a(f.a.a.a.b.b_2.b())
        .a(ScheduleCallback(this))
  }

  fun loadProfileSchedule() {
    profileScheduleLiveData.b(Resource.loading(null))
    // Results reach profileSchedule through DoctorScheduleObserver, which is handed this view
    // model.
    oyeHelpService.doctorSchedule.b(f.a.a.h.b_2.b()).a(f.a.a.a.b.b_2.b())
        .a(DoctorScheduleObserver(this))
  }

}
