/*
 * Loads state and city lists from OyeHelpService. Each request runs on the IO scheduler and
 * delivers on the main thread to an observer that receives this view model. Every subscription
 * joins one CompositeDisposable, and onCleared clears it so pending requests stop once the owner
 * is gone.
 */
package com.daltetix.opd.ui.activity.ui

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.daltetix.opd.api.OyeHelpService
import com.daltetix.opd.api.model.Country
import com.daltetix.opd.api.model.IdName
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers

class LocationViewModel(private val helpService: OyeHelpService) : ViewModel() {
    private val countries = MutableLiveData<List<Country>>()
    private val countriesLive: MutableLiveData<List<Country>>
    private val idNames = MutableLiveData<List<IdName>>()
    val idNameList: MutableLiveData<List<IdName>>
    private val disposables = CompositeDisposable()

    /**
     * Both lists start as empty lists rather than null, so observers of countriesLive and
     * idNameList get an empty list before any fetch returns. Each public field points at the same
     * MutableLiveData as its private backing field.
     */
    init {
        countries.value = ArrayList()
        countriesLive = countries
        idNames.value = ArrayList()
        idNameList = idNames
    }
    /**
     * Each call subscribes a fresh observer; a new call does not cancel earlier requests, but
     * onCleared cancels all of them.
     */
    fun fetchCities(stateId: Int) {
        helpService.getCitiesByStateID(stateId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { disposables.add(it) }
            .subscribe(CityListObserver(this))
    }

    /**
     * Uses the same threading and disposal as fetchCities; results go to IdNameListRetryObserver.
     */
    fun fetchStates(countryId: Int) {
        helpService.getStatesByCountryID(countryId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { disposables.add(it) }
            .subscribe(IdNameListRetryObserver(this))
    }

    /**
     * Disposing first means no observer result can reach this view model after it is cleared.
     */
    override fun onCleared() {
        disposables.clear()
        super.onCleared()
    }
}
