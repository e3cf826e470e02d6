/*
 * Passes each successful education result from LiveData into the profile fragment through
 * fillEducation.
 */
package com.daltetix.opd.ui.activity

import androidx.lifecycle.Observer
import com.daltetix.opd.api.model.DoctorAccountEducation
import com.daltetix.opd.api.model.Resource
import com.daltetix.opd.api.model.ResponseStatus

internal class EducationObserver(private val fragment: DoctorProfileViewFragment) : Observer<Resource<DoctorAccountEducation>?> {

    override fun onChanged(t: Resource<DoctorAccountEducation>?) {
        applyEducation(t)
    }

    fun applyEducation(resource: Resource<DoctorAccountEducation>?) {
        // A null resource throws at the !! assertion. On SUCCESS the data is passed as it is,
        // possibly null, and any other status is ignored.
        if (resource!!.status == ResponseStatus.SUCCESS) {
            fragment.fillEducation(resource.data)
        }
    }
}
