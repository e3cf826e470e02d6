/*
 * Keeps the doctor's account as a Resource in LiveData. loadDoctorAccount marks it as loading,
 * fetches it from OyeHelpService on an IO thread, and delivers the response on the main thread to
 * DoctorAccountObserver, which is given this model.
 */
package com.daltetix.opd.ui.activity

import com.daltetix.opd.api.OyeHelpService
import com.daltetix.opd.api.model.Account
import com.daltetix.opd.api.model.DoctorAccountTools
import com.daltetix.opd.api.model.Resource
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

class DoctorAccountViewModel(private val oyeHelpService: OyeHelpService) : androidx.lifecycle.ViewModel() {

    private val accountLiveData = androidx.lifecycle.MutableLiveData<Resource<Account>>()
    /**
     * Exposes the same MutableLiveData object, so observers see every value set on
     * accountLiveData, and outside code can also set it.
     */
    val account: androidx.lifecycle.MutableLiveData<Resource<Account>> = accountLiveData
    private val doctorToolsLiveData = androidx.lifecycle.MutableLiveData<Resource<DoctorAccountTools>>()
    private val doctorTools: androidx.lifecycle.MutableLiveData<Resource<DoctorAccountTools>> = doctorToolsLiveData

    init {
        // Until the first load answers, observers receive a loading state with null data.
        accountLiveData.value = Resource.loading(null)
        doctorToolsLiveData.value = Resource.loading(null)
    }

    fun loadDoctorAccount() {
        // The account is marked as loading again before every request. The result goes to
        // DoctorAccountObserver, which holds this model.
        accountLiveData.value = Resource.loading(null)
        oyeHelpService.getDoctorAccount()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(DoctorAccountObserver(this))
    }
}
