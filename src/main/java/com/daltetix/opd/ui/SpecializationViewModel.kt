/*
 * Holds a single-item LiveData and a list LiveData, and both start at loading. loadSpecializations
 * sets the list back to loading and runs the service call on the io scheduler. It delivers the
 * result on the main thread to a SpecializationObserver, which writes into getSpecializations.
 */
package com.daltetix.opd.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData
import com.daltetix.opd.api.OyeHelpService
import com.daltetix.opd.api.model.IdName
import com.daltetix.opd.api.model.Resource
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

class SpecializationViewModel(private val oyeHelpService: OyeHelpService) : ViewModel() {
    private var singleItemSource = MutableLiveData<Resource<IdName>>()
    /**
     * singleItemLive and listLive point to the same objects as their sources; they are not copies.
     */
    private var singleItemLive = singleItemSource
    private var listData = MutableLiveData<Resource<List<IdName>>>()
    private var listLive = listData
    init {
        // setValue must run on the main thread, so this view model must be built there.
        singleItemLive.value = Resource.loading(null)
        listLive.value = Resource.loading(null)
    }

    fun getSingleItem():  MutableLiveData<Resource<IdName>> = singleItemLive

    fun getSpecializations():  MutableLiveData<Resource<List<IdName>>> = listLive

    fun loadSpecializations() {
        listLive.value = Resource.loading(null)
        // observeOn(mainThread) is needed because the observer calls setValue.
        oyeHelpService.getSpecialization().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(SpecializationObserver(this))
    }
}
