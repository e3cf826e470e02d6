package com.daltetix.opd.ui.activity

import androidx.lifecycle.Observer
import com.daltetix.opd.api.model.DoctorAccountEducation
import com.daltetix.opd.api.model.Resource
import com.daltetix.opd.api.model.ResponseStatus

/**
 * Passes education data to the fragment on SUCCESS.
 */
internal class EducationObserver<T>(private val fragment: DoctorProfileViewFragment) : Observer<Any> {

    override fun onChanged(t: Any?) {
        applyEducation(t as Resource<DoctorAccountEducation>?)
    }

    fun applyEducation(resource: Resource<DoctorAccountEducation>?) {
        // The resource must be non-null. On SUCCESS, data goes through even when null.
        if (resource!!.status == ResponseStatus.SUCCESS) {
            fragment.fillEducation(resource.data)
        }
    }
}
