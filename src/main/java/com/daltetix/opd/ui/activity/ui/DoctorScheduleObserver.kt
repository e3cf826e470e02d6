/*
 * Observes schedule load results for the doctor schedule fragment and shows any error message as a
 * red snackbar over the fragment's activity.
 */
package com.daltetix.opd.ui.activity.ui

import android.content.Context
import androidx.lifecycle.Observer
import com.daltetix.opd.R
import com.daltetix.opd.api.model.DoctorProfileSchedule
import com.daltetix.opd.api.model.Resource
import com.daltetix.opd.api.model.ResponseStatus
import com.daltetix.opd.util.DialogUtils

internal class DoctorScheduleObserver(private val fragment: DoctorScheduleFragment) : Observer<Resource<DoctorProfileSchedule?>> {
    override fun onChanged(t: Resource<DoctorProfileSchedule?>) {
        handleSchedule(t)
    }

    /**
     * Only ERROR and SUCCESS are handled; any other status falls through with no effect.
     */
    fun handleSchedule(resource: Resource<DoctorProfileSchedule?>) {
        if (resource.status === ResponseStatus.ERROR) {
            // The message is asserted non-null, and the fragment must be attached, because its
            // activity is cast to Context.
            DialogUtils.showSnackbar(resource.message!!, fragment.activity as Context, R.color.redColor)
        } else if (resource.status === ResponseStatus.SUCCESS) {
            val data = resource.data
        }
    }
}
