/*
 * Feeds slot lists from a Resource into the fragment's slot view. On success the data list goes to
 * setItems, and on error the message appears in a red snackbar. Any other status, such as loading,
 * is ignored.
 */
package com.daltetix.opd.ui.activity.ui.ui.reschedule

import android.content.Context
import androidx.lifecycle.Observer
import com.daltetix.opd.R
import com.daltetix.opd.api.model.IdName
import com.daltetix.opd.api.model.Resource
import com.daltetix.opd.api.model.ResponseStatus
import com.daltetix.opd.util.DialogUtils

internal class AppointmentResourceObserver(private val fragment: RescheduleAppointmentFragment) : Observer<Resource<kotlin.collections.List<IdName>>> {
    override fun onChanged(it: Resource<kotlin.collections.List<IdName>>?) {
        when (it?.status) {
            ResponseStatus.SUCCESS -> {
                fragment.binding.slotText.setItems(it?.data)
            }
            ResponseStatus.ERROR -> {
                DialogUtils.showSnackbar(it?.message!!, fragment.activity as Context, R.color.redColor)
            }
            else -> {}
        }
    }
}
