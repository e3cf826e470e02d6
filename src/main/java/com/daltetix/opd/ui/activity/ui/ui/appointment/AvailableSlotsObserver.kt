/*
 * Builds the slot list for the user from the available-slots response and publishes it through the
 * view model's slots LiveData. Each slot string is converted to a 12-hour label and wrapped in
 * IdName with id 0. When the requested date, held in the shared Ref, is today, slots earlier than
 * the current time are dropped. An empty result, a missing list or a failed call publishes an
 * error instead.
 */
package com.daltetix.opd.ui.activity.ui.ui.appointment

import com.daltetix.opd.api.model.AvailableSlots
import com.daltetix.opd.api.model.BaseResponse
import com.daltetix.opd.api.model.IdName
import com.daltetix.opd.api.model.Resource
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable
import java.text.SimpleDateFormat
import java.util.Date
import kotlin.jvm.internal.Ref

class AvailableSlotsObserver(
    private val viewModel: AppointmentViewModel,
    private val dateRef: Ref.ObjectRef<String>
) : Observer<BaseResponse<AvailableSlots>> {

    /**
     * Finds out available slots, skipping those already past when the entered date is today.
     */
    override fun onNext(t: BaseResponse<AvailableSlots>) {
        val slots: MutableList<IdName> = mutableListOf()
        val currentDate = viewModel.currentDate()
        val formatter = SimpleDateFormat("yyyy/MM/dd")
        // Formatting and re-parsing today drops the time of day, so today equals the entered date
        // parsed with the same pattern.
        val date: Date? = formatter.parse((formatter.format(currentDate)))
        val enteredDate: Date? = formatter.parse(dateRef.element)
        val timeFormatter = SimpleDateFormat("HH:mm:ss")
        // The current time-of-day is parsed with the same pattern as the slot strings, so both
        // share one base date and after() compares times only.
        val currentTime: Date? = timeFormatter.parse(timeFormatter.format(currentDate))
        if (t?.data?.expertSlots != null && t?.data?.expertSlots?.isNotEmpty()!!) {
            t?.data?.expertSlots!!.forEach {
                if (date == enteredDate) {
                    val enterTime: Date? = timeFormatter.parse(it)
                    // Only slots strictly before now are dropped, and a slot equal to now is kept.
                    // For example, at 14:30:00 a slot at 14:00:00 is skipped and one at 15:00:00
                    // is kept.
                    if (!currentTime?.after(enterTime)!!) {
                        slots.add(IdName(0, AppointmentViewModel.formatSlot(viewModel, it)))
                    }
                } else {
                    slots.add(IdName(0, AppointmentViewModel.formatSlot(viewModel, it)))
                }
            }
            // If every slot today has already passed, the list ends up empty and is reported the
            // same way as a response with no slots.
            if (slots.size == 0) {
                viewModel.slots.value = Resource.error("Time slots not available", null)
            } else {
                viewModel.slots.value = Resource.success(slots)
            }
        } else {
            viewModel.slots.value = Resource.error("Time slots not available", null)
        }
    }

    override fun onError(e: Throwable) {
        // Falls back to the fixed text so that SlotsObserver always receives a non-null message.
        viewModel.slots.value =
            Resource.error(e.message ?: "Time slots not available", null)
    }

    override fun onComplete() {

    }

    override fun onSubscribe(d: Disposable) {
        
    }
}
