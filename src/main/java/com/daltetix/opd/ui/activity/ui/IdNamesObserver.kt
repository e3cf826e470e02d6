/*
 * Observes a list of id and name pairs and loads it into the hospital name field of the doctor
 * schedule fragment, or shows the error as a red snackbar.
 */
package com.daltetix.opd.ui.activity.ui

import android.content.Context
import androidx.lifecycle.Observer
import com.daltetix.opd.R
import com.daltetix.opd.api.model.IdName
import com.daltetix.opd.api.model.Resource
import com.daltetix.opd.api.model.ResponseStatus
import com.daltetix.opd.util.DialogUtils

internal class IdNamesObserver(private val fragment: DoctorScheduleFragment) : Observer<Resource<List<IdName?>?>> {
    override fun onChanged(t: Resource<List<IdName?>?>) {
        handleResource(t)
    }

    fun handleResource(resource: Resource<List<IdName?>?>) {
        if (resource.status === ResponseStatus.ERROR) {
            DialogUtils.showSnackbar(resource.message!!, fragment.activity as Context, R.color.redColor)
        } else if (resource.status === ResponseStatus.SUCCESS) {
            // The list is passed on as received, null entries included, and the fragment's binding
            // must exist when a success arrives.
            fragment.binding.hospitalNameEdit.setItems(resource.data)
        }
    }

}
