/*
 * Holds family-member list state and starts paged, searchable fetches through OyeHelpService. Each
 * subscription is added to a CompositeDisposable, so clearing the view model cancels requests that
 * are still running.
 */
package com.daltetix.opd.ui.activity.ui

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.daltetix.opd.api.OyeHelpService
import com.daltetix.opd.api.model.FamilyMembersRes
import com.daltetix.opd.api.model.Resource
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers

class FamilyMembersViewModel(private val oyeHelpService: OyeHelpService, private val application: Application) : ViewModel() {
    val familyMembers: MutableLiveData<Resource<FamilyMembersRes?>?>? = MutableLiveData()
    private val disposables = CompositeDisposable()
    private val loading: MutableLiveData<Boolean>

    init {
        loading = MutableLiveData()
        loading.value = false
    }

    private val loadingState: MutableLiveData<Boolean> = loading

    /**
     * page, size and search are passed straight to getAllFamilyMembers, nulls included. Each call
     * starts a new request and does not cancel earlier ones, so several may be running at once.
     */
    fun fetchFamilyMembers(page: Int?, size: Int?, search: String?) {
        // The request runs on the io scheduler. FamilyMembersPageObserver receives the results on the
        // main thread.
        oyeHelpService.getAllFamilyMembers(page, size, search).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnSubscribe { disposables.add(it) }.subscribe(FamilyMembersPageObserver(this))
    }

    /**
     * clear() disposes every tracked subscription but leaves the container usable, and it runs
     * before super.onCleared().
     */
    override fun onCleared() {
        disposables.clear()
        super.onCleared()
    }
}
