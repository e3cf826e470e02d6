/*
 * Writes the name of a successfully loaded specialization into evParam7; an ERROR or any other
 * status, or SUCCESS with null data, leaves the field unchanged.
 */
package com.daltetix.opd.ui.activity.ui.signup

import androidx.lifecycle.Observer
import com.daltetix.opd.api.model.IdName
import com.daltetix.opd.api.model.Resource
import com.daltetix.opd.api.model.ResponseStatus

class SpecializationObserver(private val fragment: CreateDoctorAccountFragment) : Observer<Resource<IdName>> {
    override fun onChanged(response: Resource<IdName>) {
        onSpecializationLoaded(response)
    }

    fun onSpecializationLoaded(response: Resource<IdName>) {

        when (response.status) {
            ResponseStatus.SUCCESS -> response.data?.let {

                fragment.binding.evParam7.setText(it.name)
            }
            ResponseStatus.ERROR -> {
            }
            else -> {}
        }
    }
}
