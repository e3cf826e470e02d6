package com.daltetix.opd.factory

import android.util.Log
import com.daltetix.opd.api.model.Resource

/**
 * Completion step of the consultation counter; reports the session as ended.
 */
internal class CallEndAction(private val owner: ConsultationDetailObserver) : f.a.a.d.a_2 {
    override fun run() {
        Log.d("🦀", "counter:complete")
        owner.viewModel.callStatusLive.b(Resource.success("The scheduled session has ended "))
    }
}
