package com.daltetix.opd.ui.activity

import androidx.lifecycle.Observer
import com.daltetix.opd.api.model.DoctorAccountSchedule
import com.daltetix.opd.api.model.Resource
import com.daltetix.opd.api.model.ResponseStatus

/**
 * Passes schedule data to the fragment on SUCCESS.
 */
internal class ScheduleObserver<T>(private val fragment: DoctorProfileViewFragment) : Observer<Any> {

    override fun onChanged(t: Any?) {
        applySchedule(t as Resource<DoctorAccountSchedule>?)
    }

    fun applySchedule(resource: Resource<DoctorAccountSchedule>?) {
        // The resource must be non-null. On SUCCESS, data goes through even when null.
        if (resource!!.status == ResponseStatus.SUCCESS) {
            fragment.fillSchedule(resource.data)
        }
    }
}
