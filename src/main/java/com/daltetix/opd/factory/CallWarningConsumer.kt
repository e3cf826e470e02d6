/*
 * Per-tick callback for the consultation timer. It posts a one-time warning into the call status
 * when the tick value equals the precomputed warning second.
 */
package com.daltetix.opd.factory

import android.preference.PreferenceManager
import com.daltetix.opd.api.model.Resource
import com.daltetix.opd.util.Constants
import io.reactivex.rxjava3.functions.Consumer

internal class CallWarningConsumer(private val owner: ConsultationDetailObserver, private val warningDuration: Long) : Consumer<Long> {
    override fun accept(t: Long?) {
        // This is an exact equality, so the warning fires on that single tick only; a negative
        // warningDuration never matches because ticks start at 0.
        if (t == warningDuration) {
            val preferences =
                PreferenceManager.getDefaultSharedPreferences(owner.viewModel.application)
            // The role is read from default shared preferences and is 0 when the key is absent,
            // which picks the second message unless defaultType is 0.
            val typeInt = preferences.getInt(Constants.roleTypeKey, 0)
            if (typeInt == Constants.defaultType) {
                owner.viewModel.callStatusLive.value = Resource.success("5 mins left in the scheduled session. Please try to complete the call. ")
            } else {
                owner.viewModel.callStatusLive.value = Resource.success("5 mins left in the scheduled session. Please try to complete the call to avoid wait time for next patient. ")
            }

        }
    }
}
