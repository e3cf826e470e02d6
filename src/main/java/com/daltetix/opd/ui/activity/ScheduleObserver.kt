/*
 * Passes each successful account schedule from LiveData into the profile fragment through
 * fillSchedule.
 */
package com.daltetix.opd.ui.activity

import androidx.lifecycle.Observer
import com.daltetix.opd.api.model.DoctorAccountSchedule
import com.daltetix.opd.api.model.Resource
import com.daltetix.opd.api.model.ResponseStatus

internal class ScheduleObserver(private val fragment: DoctorProfileViewFragment) : Observer<Resource<DoctorAccountSchedule>?> {

    override fun onChanged(t: Resource<DoctorAccountSchedule>?) {
        applySchedule(t)
    }

    fun applySchedule(resource: Resource<DoctorAccountSchedule>?) {
        // A null resource throws at the !! assertion. On SUCCESS the data is forwarded even when
        // null, and any other status is ignored.
        if (resource!!.status == ResponseStatus.SUCCESS) {
            fragment.fillSchedule(resource.data)
        }
    }
}
