/*
 * Shows slot results on AppointmentStepFragment. A successful Resource fills the slot picker with
 * its items, and an error shows its message in a red snackbar. Loading or a null Resource leaves
 * the view unchanged.
 */
package com.daltetix.opd.ui.activity.ui.ui.appointment

import android.content.Context
import androidx.lifecycle.Observer
import com.daltetix.opd.R
import com.daltetix.opd.api.model.IdName
import com.daltetix.opd.api.model.Resource
import com.daltetix.opd.api.model.ResponseStatus
import com.daltetix.opd.util.DialogUtils

internal class SlotsObserver(
    private val fragment: AppointmentStepFragment
) : Observer<Resource<List<IdName>?>?> {
    override fun onChanged(slotsResource: Resource<List<IdName>?>?) {
        showSlots(slotsResource)
    }

    private fun showSlots(slotsResource: Resource<List<IdName>?>?) {
        if (slotsResource?.status == ResponseStatus.SUCCESS) {
            fragment.binding.slotText.setItems(slotsResource?.data)
        } else if (slotsResource?.status == ResponseStatus.ERROR) {
            // Every error AvailableSlotsObserver publishes has a non-null message, and the !!
            // below depends on that.
            DialogUtils.showSnackbar(
                slotsResource?.message!!,
                fragment.activity as Context,
                R.color.redColor
            )
        }
    }
}
