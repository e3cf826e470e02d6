package com.daltetix.opd.ui.activity.ui

import android.content.Context
import androidx.lifecycle.Observer
import com.daltetix.opd.R
import com.daltetix.opd.api.model.DoctorProfileSchedule
import com.daltetix.opd.api.model.Resource
import com.daltetix.opd.api.model.ResponseStatus
import com.daltetix.opd.util.DialogUtils

/**
 * The LiveData value is cast to Resource<DoctorProfileSchedule?>. A wrong type fails only when its
 * fields are used.
 */
internal class DoctorScheduleObserver<T>(private val fragment: DoctorScheduleFragment) : Observer<T> {
    override fun onChanged(t: T) {
        handleSchedule(t as Resource<DoctorProfileSchedule?>)
    }

    fun handleSchedule(resource: Resource<DoctorProfileSchedule?>) {
        // An ERROR resource must carry a non-null message, or the !! throws before the red
        // snackbar shows.
        if (resource.status === ResponseStatus.ERROR) {
            DialogUtils.showSnackbar(resource.message!!, fragment.activity as Context, R.color.redColor)
        } else if (resource.status === ResponseStatus.SUCCESS) {
            val data = resource.data
        }
    }
}
