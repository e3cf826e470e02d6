/*
 * Turns the consultation detail response into a session timer. It parses the scheduled end time
 * and works out how many seconds remain and when the five-minute warning is due. It then starts a
 * one-second interval whose ticks drive CallWarningConsumer; TargetSecondsPredicate ends the
 * interval, which triggers CallEndAction. The timer's disposable goes into the view model's
 * CompositeDisposable, so clearDisposables stops it.
 */
package com.daltetix.opd.factory

import android.util.Log
import com.daltetix.opd.api.model.BaseResponse
import com.daltetix.opd.api.model.Consulatation
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable
import java.text.SimpleDateFormat
import java.util.concurrent.TimeUnit
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable

class ConsultationDetailObserver(val viewModel: ConsultationViewModel) :
    Observer<BaseResponse<Consulatation>> {
    override fun onComplete() {

    }

    override fun onSubscribe(d: Disposable) {

    }

    /**
     * Errors are only printed, and the call status stays as it was.
     */
    override fun onError(t: Throwable?) {
        t?.message
        t?.printStackTrace()
    }

    override fun onNext(t: BaseResponse<Consulatation>?) {
        if (t?.data != null) {
            val callEndTime = t.data?.utc_call_end_time
            if (callEndTime != null) {
                // The end time must match this pattern, including a zone suffix; otherwise parse
                // throws ParseException. SimpleDateFormat uses the default locale.
                val simpleDateFormat = SimpleDateFormat("yyyy/MM/dd HH:mm:ss z")
                val callEndDate = simpleDateFormat.parse(callEndTime)
                Log.d("🦀", "callEndTime" + callEndDate)
                val startNowDiff: Long = callEndDate.time - (System.currentTimeMillis())
                // Example: an end time 20 minutes ahead gives appDuration 1200 and warningDuration
                // 1200 - 300 = 900. The warning then fires on tick 900, and the timer ends on tick
                // 1200.
                val appDuration: Long =
                    TimeUnit.SECONDS.convert(
                        callEndDate.time - System.currentTimeMillis(),
                        TimeUnit.MILLISECONDS
                    )
                Log.d("🦀", "appointment duration:" + appDuration)
                val warningDuration: Long =
                    TimeUnit.SECONDS.convert(startNowDiff,
                        TimeUnit.MILLISECONDS) - 5 * 60
                Log.d("🦀", "warning duratiom:" + warningDuration)
                // Ticks every second, warns five minutes before the end and completes at the scheduled end
                val counter = Observable.interval(1, TimeUnit.SECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnNext(CallWarningConsumer(this@ConsultationDetailObserver, warningDuration))
                    .takeUntil(TargetSecondsPredicate(appDuration))
                    .doOnComplete(CallEndAction(this@ConsultationDetailObserver))
                    .subscribe()
                viewModel.disposables.add(counter)

            }

        }
    }
}
