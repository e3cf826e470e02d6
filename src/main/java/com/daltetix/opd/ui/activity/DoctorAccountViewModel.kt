package com.daltetix.opd.ui.activity

import com.daltetix.opd.api.OyeHelpService
import com.daltetix.opd.api.model.Account
import com.daltetix.opd.api.model.DoctorAccountTools
import com.daltetix.opd.api.model.Resource

/**
 * Account state for the doctor screen. The tools stream is kept private, so only the account
 * stream is visible to callers.
 */
class DoctorAccountViewModel(private val oyeHelpService: OyeHelpService) : androidx.lifecycle.L() {

    private val accountLiveData = androidx.lifecycle.z<Resource<Account>>()
    val account: androidx.lifecycle.z<Resource<Account>> = accountLiveData
    private val doctorToolsLiveData = androidx.lifecycle.z<Resource<DoctorAccountTools>>()
    private val doctorTools: androidx.lifecycle.z<Resource<DoctorAccountTools>> = doctorToolsLiveData

    /**
     * Both streams are given a loading resource with no data as soon as the model is built.
     */
    init {
        accountLiveData.b(Resource.loading(null))
        doctorToolsLiveData.b(Resource.loading(null))
    }

    fun loadDoctorAccount() {
        // The account is marked as loading again before every request. The result goes to
        // AccountObserver3, which holds this model.
        accountLiveData.b(Resource.loading(null))
        oyeHelpService.getDoctorAccount()
            .b(f.a.a.h.b_2.b())
            .a(f.a.a.a.b.b_2.b())
            .a(AccountObserver3(this))
    }
}
