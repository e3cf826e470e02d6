package com.daltetix.opd.ui.activity.ui.ui.reschedule

import com.daltetix.opd.api.model.Resource
import io.reactivex.rxjava3.core.CompletableObserver
import io.reactivex.rxjava3.disposables.Disposable

/**
 * Completion posts success(true); an error posts ERROR, which RescheduleObserver answers by only
 * closing the loading dialog.
 */
class RescheduleCompletableObserver internal constructor(private val viewModel: RescheduleViewModel) : CompletableObserver {
    override fun onComplete() {
        viewModel.rescheduleStatus.value = Resource.success(true)
    }

    override fun onSubscribe(d: Disposable) {
    }

    override fun onError(e: Throwable) {
        viewModel.rescheduleStatus.value = Resource.error(e.message ?: "", false)
    }
}
