package com.daltetix.opd.ui.activity.ui.ui.refund

import com.daltetix.opd.api.model.ConsultationCallLog

/**
 * Lets this object be passed wherever a (ConsultationCallLog) -> Unit callback is expected.
 */
internal object CallLogItemAction : (ConsultationCallLog) -> Unit {
    override fun invoke(p1: ConsultationCallLog) {
        onCallLogItemSelected(p1)
    }

    fun onCallLogItemSelected(callHistoryItem: ConsultationCallLog) {
        // Selecting a call log entry triggers no action.
    }
}
