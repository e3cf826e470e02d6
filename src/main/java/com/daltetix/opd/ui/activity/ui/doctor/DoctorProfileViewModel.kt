/*
 * Fetches a doctor profile through OyeHelpService and exposes it as a single LiveData of Resource.
 * ProfileRequestObserver writes the outcome into that LiveData.
 */
package com.daltetix.opd.ui.activity.ui.doctor

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.daltetix.opd.api.OyeHelpService
import com.daltetix.opd.api.model.DocttorProfile
import com.daltetix.opd.api.model.Resource
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

class DoctorProfileViewModel(private val oyeHelpService: OyeHelpService) : ViewModel() {
    /**
     * Starts in the empty state so that observers have a value before any load.
     */
    private val initialProfile = MutableLiveData<Resource<DocttorProfile>>().apply {
        value = Resource.dataEmpty("", null)
    }
    private var profile = initialProfile

    /**
     * Sets loading synchronously, runs the request on the io scheduler and delivers results on the
     * main thread.
     */
    fun loadProfile(docId: String): Unit {
        profile.value = Resource.loading(null)
        oyeHelpService.getDoctorProfile(docId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ProfileRequestObserver(this))
    }

    /**
     * Returns the mutable instance itself, so that both UI observers and ProfileRequestObserver
     * share one source.
     */
    fun getProfile(): MutableLiveData<Resource<DocttorProfile>> = profile
}
