/*
 * Applies a loaded doctor profile to the fragment. Only a SUCCESS resource with non-null data is
 * used, and it is stored on the fragment before being rendered. Loading states, error states and
 * null payloads are ignored, so the current profile stays in place.
 */
package com.daltetix.opd.ui.activity.ui.doctor

import androidx.lifecycle.Observer
import com.daltetix.opd.api.model.DocttorProfile
import com.daltetix.opd.api.model.Resource
import com.daltetix.opd.api.model.ResponseStatus

internal class DoctorProfileObserver(private val fragment: DoctorProfileFragment) : Observer<Resource<DocttorProfile?>> {

    override fun onChanged(data: Resource<DocttorProfile?>?) {
        if (data != null) {
            if (data!!.status == ResponseStatus.SUCCESS) {
                data.data?.let {
                    fragment.profile = it
                    fragment.renderProfile(it)
                }
            }
        }
    }

}
