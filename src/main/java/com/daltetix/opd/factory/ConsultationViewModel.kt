/*
 * Drives the consultation screen. startConsultation starts an elapsed-seconds ticker that feeds
 * countdownLive, and it fetches the detail that sets up the end-of-session timer feeding
 * callStatusLive. Both timers are held in one CompositeDisposable, which clearDisposables
 * disposes. activateConsultation is a separate request whose outcome is discarded.
 */
package com.daltetix.opd.factory

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData
import com.daltetix.opd.api.OyeHelpService
import com.daltetix.opd.api.model.ConsultationActiveReq
import com.daltetix.opd.api.model.Resource
import java.util.concurrent.TimeUnit
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.core.Observable

class ConsultationViewModel(private val apiService: OyeHelpService,
                            internal val application: Application) : ViewModel() {
    private val callStatusSource = MutableLiveData<Resource<String>>()

    init {
        callStatusSource.value = Resource.dataEmpty("", null)

    }

    val callStatusLive: MutableLiveData<Resource<String>> = callStatusSource
    /**
     * ConsultationDetailObserver adds its timer here as well. Once the composite is disposed, any
     * later add disposes the new subscription at once, so timers cannot restart on the same
     * instance.
     */
    val disposables = CompositeDisposable()
    private val countdownSource = MutableLiveData<Resource<String>>()

    init {
        countdownSource.value = Resource.dataEmpty("", null)

    }

    val countdownLive: MutableLiveData<Resource<String>> = countdownSource
    fun activateConsultation(id: String) {
        val consultationActiveReq = ConsultationActiveReq(id)
        apiService.setConsultationActive(consultationActiveReq)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(EmptyAction,
                IgnoreErrorConsumer)
    }

    /**
     * The ticker starts before the network call, so the elapsed display runs even if the detail
     * request fails.
     */
    fun startConsultation(id: String) {

        startCountdown()
        loadConsultationDetail(id)
    }

    fun clearDisposables() {
        disposables.dispose()
    }

    private fun startCountdown() {
        // Emits 0, 1, 2, and so on, one second apart, starting a second after subscription. Ticks
        // move to the main thread before CountdownConsumer sets the LiveData.
        val counter = Observable.interval(1, TimeUnit.SECONDS, Schedulers.io())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(CountdownConsumer(this))
        disposables.add(counter)

    }

    private fun loadConsultationDetail(id: String) {
        apiService.getConsultationDetail(id).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(ConsultationDetailObserver(this))

    }
}
