/*
 * Formats each tick from ConsultationViewModel's ticker, read as elapsed seconds, into text that
 * it posts on countdownLive.
 */
package com.daltetix.opd.factory

import com.daltetix.opd.api.model.Resource
import java.util.concurrent.TimeUnit
import io.reactivex.rxjava3.functions.Consumer

internal class CountdownConsumer(private val viewModel: ConsultationViewModel) :
    Consumer<Long> {
    override fun accept(t: Long) {
        // Hours wrap at 24, so 90061 seconds (one day, one hour, one minute and one second) shows
        // as 1 Hours 01 Mins 01 Secs.
        val hours = TimeUnit.SECONDS.toHours(t).toInt() % 24
        val mins = TimeUnit.SECONDS.toMinutes(t).toInt() % 60
        val secs = TimeUnit.SECONDS.toSeconds(t).toInt() % 60
        // Leading units are dropped when zero: 125 seconds shows 02 Mins 05 Secs, 7 shows 00 Mins
        // 07 Secs, and 0 shows 00 Mins 00 Secs.
        if (hours > 0) {
            viewModel.countdownLive.value = Resource.success(String.format(
                "%d Hours %02d Mins %02d Secs",
                hours,
                mins,
                secs))
        } else {
            if (mins > 0) {
                viewModel.countdownLive.value = Resource.success(String.format(
                    "%02d Mins %02d Secs",
                    mins,
                    secs))
            } else {
                if (secs > 0) {
                    viewModel.countdownLive.value = Resource.success(String.format(
                        "00 Mins %02d Secs",
                        secs))
                } else {
                    viewModel.countdownLive.value = Resource.success("00 Mins 00 Secs")
                }


            }

        }
    }


}
