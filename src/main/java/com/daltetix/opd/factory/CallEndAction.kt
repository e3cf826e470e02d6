/*
 * Completion callback for the consultation timer; it logs and posts a session-ended message into
 * the view model's call status.
 */
package com.daltetix.opd.factory

import android.util.Log
import com.daltetix.opd.api.model.Resource
import io.reactivex.rxjava3.functions.Action

internal class CallEndAction(private val owner: ConsultationDetailObserver) : Action {
    override fun run() {
        Log.d("🦀", "counter:complete")
        owner.viewModel.callStatusLive.value = Resource.success("The scheduled session has ended ")
    }
}
