/*
 * Turns the available-slots reply into a list of IdName entries in RescheduleViewModel.slotsLive,
 * each labelled with the slot time in 12-hour form. An empty reply or a failed request posts an
 * error Resource with null data instead.
 */
package com.daltetix.opd.ui.activity.ui.ui.reschedule

import com.daltetix.opd.api.model.AvailableSlots
import com.daltetix.opd.api.model.BaseResponse
import com.daltetix.opd.api.model.IdName
import com.daltetix.opd.api.model.Resource
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable

class AvailableSlotsObserver internal constructor(private val viewModel: RescheduleViewModel) : Observer<BaseResponse<AvailableSlots>> {
    override fun onComplete() {
    }

    override fun onSubscribe(d: Disposable) {
    }

    override fun onNext(t: BaseResponse<AvailableSlots>) {
        val data = mutableListOf<IdName>()
        // Null data, null expertSlots and an empty list all take the error branch.
        if (!t.data?.expertSlots.isNullOrEmpty()) {
            t.data?.expertSlots?.forEach {
                // Every id is 0, so entries differ only by text; formatSlotTime turns 14:30:00
                // into 02:30 PM in an English locale.
                data.add(IdName(0, viewModel.formatSlotTime(it)))
            }
            viewModel.slotsLive.value = Resource.success(data)
        } else {
            viewModel.slotsLive.value = Resource.error("Time slots not available", null)
        }
    }

    override fun onError(e: Throwable) {
        // Uses toString when the throwable has no message, so the error text is never null.
        viewModel.slotsLive.value = Resource.error(e.message ?: e.toString(), null)
    }

}
