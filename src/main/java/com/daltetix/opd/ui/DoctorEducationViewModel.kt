/*
 * Holds doctor education state that starts as loading. loadEducation resets it to loading, fetches
 * the account education on the IO scheduler and hands the response to EducationSubscriber, which
 * writes success or error into educationLiveData.
 */
package com.daltetix.opd.ui

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.daltetix.opd.api.OyeHelpService
import com.daltetix.opd.api.model.DoctorAccountEducation
import com.daltetix.opd.api.model.Resource
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

    class DoctorEducationViewModel(private val service: OyeHelpService) : ViewModel() {
        val educationLiveData = MutableLiveData<Resource<DoctorAccountEducation>>().apply {
            this.value = Resource.loading(null)
        }

        fun loadEducation() {
            educationLiveData.value = Resource.loading(null)
            service.getDoctorAccountEducation()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(EducationSubscriber(this))
        }
    }
