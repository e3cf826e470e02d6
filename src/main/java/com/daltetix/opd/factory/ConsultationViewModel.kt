package com.daltetix.opd.factory

import android.app.Application
import androidx.lifecycle.L
import androidx.lifecycle.z
import com.daltetix.opd.api.OyeHelpService
import com.daltetix.opd.api.model.ConsultationActiveReq
import com.daltetix.opd.api.model.Resource
import java.util.concurrent.TimeUnit

/**
 * Holds the consultation's call status and countdown text, and keeps counters started here in
 * disposables.
 */
class ConsultationViewModel(private val apiService: OyeHelpService,
                            internal val application: Application) : L() {
    private val callStatusSource = z<Resource<String>>()

    init {
        // Both streams are seeded with dataEmpty, so observers begin from a defined state.
        callStatusSource.b(Resource.dataEmpty("", null))

    }

    val callStatusLive: z<Resource<String>> = callStatusSource
    val disposables = f.a.a.c.a_2()
    private val countdownSource = z<Resource<String>>()

    init {
        countdownSource.b(Resource.dataEmpty("", null))

    }

    val countdownLive: z<Resource<String>> = countdownSource
    fun activateConsultation(id: String) {
        val consultationActiveReq = ConsultationActiveReq(id)
        apiService.setConsultationActive(consultationActiveReq)
            .b(f.a.a.h.b_2.b())
            .a(f.a.a.a.b.b_2.b())
            .a(EmptyAction,
                IgnoreErrorConsumer)
    }

    fun startConsultation(id: String) {

        // The countdown starts before the detail request; the warning and end timers start only
        // once details arrive.
        startCountdown()
        loadConsultationDetail(id)
    }

    fun clearDisposables() {
        // Stops every counter added to disposables.
        disposables.dispose()
    }

    private fun startCountdown() {
        val counter = f.a.a.b.i.b(1, TimeUnit.SECONDS, f.a.a.h.b_2.b())
            .b(f.a.a.h.b_2.b())
            .a(f.a.a.a.b.b_2.b())
            .b(CountdownConsumer(this))
        disposables.b(counter)

    }

    private fun loadConsultationDetail(id: String) {
        apiService.getConsultationDetail(id).b(f.a.a.h.b_2.b())
            .a(f.a.a.a.b.b_2.b())
            .a(ConsultationDetailObserver(this))

    }
}
