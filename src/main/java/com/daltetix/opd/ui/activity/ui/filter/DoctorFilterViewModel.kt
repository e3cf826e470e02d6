/*
 * Holds two LiveData streams, languages and specializations, each wrapping a Resource list that
 * starts in the loading state with null data. Each load method calls the service on an io thread
 * and delivers the result on the main thread to LanguagesObserver or SpecializationObserver. Those
 * observers write success or error back through the public getters. Subscriptions are gathered in
 * one CompositeDisposable, which is cleared when the ViewModel is cleared.
 */
package com.daltetix.opd.ui.activity.ui.filter

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.daltetix.opd.api.OyeHelpService
import com.daltetix.opd.api.model.IdName
import com.daltetix.opd.api.model.Resource

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers

class DoctorFilterViewModel(private val oyeHelpService: OyeHelpService) : ViewModel() {
    private val disposables = CompositeDisposable()
    /**
     * Starts as loading with no data, so a UI that observes before loadLanguages runs sees the
     * loading state first.
     */
    private var languagesData: MutableLiveData<Resource<List<IdName>>> = MutableLiveData<Resource<List<IdName>>>().apply {
        value = Resource.loading(null)
    }
    /**
     * This is the same instance as languagesData, and the observers write through getLanguages,
     * which returns this field.
     */
    internal var languages:MutableLiveData<Resource<List<IdName>>> = languagesData;

    private var specializationData: MutableLiveData<Resource<List<IdName>>> = MutableLiveData<Resource<List<IdName>>>().apply {
        value = Resource.loading(null)
    }
    internal var specializations:MutableLiveData<Resource<List<IdName>>> = specializationData;

    public fun loadLanguages():Unit {
        // LanguagesObserver ignores the Disposable it is given in onSubscribe, so doOnSubscribe
        // records it here instead; that lets onCleared cancel a request still in flight.
        oyeHelpService.getLanguages()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { disposables.add(it) }
                .subscribe(LanguagesObserver(this))
    }

    public fun loadSpecializations() {
        oyeHelpService.getSpecialization()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { disposables.add(it) }
                .subscribe(SpecializationObserver(this))
    }

    override fun onCleared() {
        disposables.clear()
        super.onCleared()
    }

    public fun getLanguages():MutableLiveData<Resource<List<IdName>>> {
        return this.languages;
    }

    public fun getSpecializations():MutableLiveData<Resource<List<IdName>>> {
        return this.specializations;
    }
}
