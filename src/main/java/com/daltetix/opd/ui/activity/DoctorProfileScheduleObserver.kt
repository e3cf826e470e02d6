/*
 * Passes each successful doctor profile schedule from LiveData into the profile fragment through
 * setDoctorSchedule.
 */
package com.daltetix.opd.ui.activity

import androidx.lifecycle.Observer
import com.daltetix.opd.api.model.DoctorProfileSchedule
import com.daltetix.opd.api.model.Resource
import com.daltetix.opd.api.model.ResponseStatus

class DoctorProfileScheduleObserver(private val fragment: DoctorProfileViewFragment) : Observer<Resource<DoctorProfileSchedule>?> {

    override fun onChanged(t: Resource<DoctorProfileSchedule>?) {
        applyProfileSchedule(t)
    }

    fun applyProfileSchedule(resource: Resource<DoctorProfileSchedule>?) {
        // A null resource throws at the !! assertion, and so does a SUCCESS resource without data.
        // Any other status is ignored.
        if (resource!!.status == ResponseStatus.SUCCESS) {
            fragment.setDoctorSchedule(resource.data!!)
        }
    }
}
