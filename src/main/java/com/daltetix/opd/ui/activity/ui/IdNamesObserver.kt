package com.daltetix.opd.ui.activity.ui

import android.content.Context
import androidx.lifecycle.Observer
import com.daltetix.opd.R
import com.daltetix.opd.api.model.IdName
import com.daltetix.opd.api.model.Resource
import com.daltetix.opd.api.model.ResponseStatus
import com.daltetix.opd.util.DialogUtils

/**
 * Casts whatever LiveData delivers to Resource<List<IdName?>?>. Generics are erased, so a wrong
 * type fails only when its fields are used.
 */
internal class IdNamesObserver<T>(private val fragment: DoctorScheduleFragment) : Observer<T> {
    override fun onChanged(t: T) {
        handleResource(t as Resource<List<IdName?>?>)
    }

    fun handleResource(resource: Resource<List<IdName?>?>) {
        // An ERROR resource must carry a message, or the !! throws. A loading status changes
        // nothing.
        if (resource.status === ResponseStatus.ERROR) {
            DialogUtils.showSnackbar(resource.message!!, fragment.activity as Context, R.color.redColor)
        } else if (resource.status === ResponseStatus.SUCCESS) {
            fragment.binding.hospitalNameEdit.setItems(resource.data)
        }
    }

}
