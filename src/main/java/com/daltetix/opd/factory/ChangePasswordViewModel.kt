/*
 * Holds the change-password state for the UI and starts the request. The call runs on the IO
 * scheduler, and the result comes back on the main thread, where ChangePasswordObserver writes it
 * into changePasswordLive.
 */
package com.daltetix.opd.factory

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData
import com.daltetix.opd.AppExecutors
import com.daltetix.opd.api.OyeHelpService
import com.daltetix.opd.api.model.ChangePassword
import com.daltetix.opd.api.model.Resource
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

class ChangePasswordViewModel(private val appExecutors: AppExecutors,
                              private val oyeHelpService: OyeHelpService,
                              private val application: Application) : ViewModel() {
    private val changePasswordSource = MutableLiveData<Resource<String>>()

    init {
        // Starts in the dataEmpty state so observers get a value before any request is made.
        changePasswordSource.value = Resource.dataEmpty("", null)

    }

    val changePasswordLive: MutableLiveData<Resource<String>> = changePasswordSource
    /**
     * No loading state is set first, so the LiveData keeps its previous value until the observer
     * reports.
     */
    fun submitChangePassword(changePassword: ChangePassword) {
        oyeHelpService.changePassword(changePassword)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(ChangePasswordObserver(this))
    }
}
