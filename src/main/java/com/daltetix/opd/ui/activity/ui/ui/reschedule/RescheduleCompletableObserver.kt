package com.daltetix.opd.ui.activity.ui.ui.reschedule

import com.daltetix.opd.api.model.Resource
import io.reactivex.rxjava3.core.CompletableObserver
import io.reactivex.rxjava3.disposables.Disposable

/**
 * Completion posts success(true). An error posts success(false), not ERROR status, so the Boolean
 * carries the outcome.
 */
class RescheduleCompletableObserver internal constructor(private val viewModel: RescheduleViewModel) : CompletableObserver {
    override fun onComplete() {
        viewModel.rescheduleStatus.value = Resource.success(true)
    }

    override fun onSubscribe(d: Disposable) {
    }

    override fun onError(e: Throwable) {
        viewModel.rescheduleStatus.value = Resource.success(false)
    }
}
