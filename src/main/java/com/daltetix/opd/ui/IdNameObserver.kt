/*
 * Forwards each successful IdName result with non-null data to the fragment's onShareItemSelected.
 * Every other status is ignored, and so is a success whose data is null.
 */
package com.daltetix.opd.ui

import androidx.lifecycle.Observer
import com.daltetix.opd.api.model.IdName
import com.daltetix.opd.api.model.Resource
import com.daltetix.opd.api.model.ResponseStatus

class IdNameObserver(private val fragment: ReportsFragment): Observer<Resource<IdName>> {
    override fun onChanged(resource: Resource<IdName>) {
        handleIdName(resource)
    }

    private fun handleIdName(resource: Resource<IdName>) {
        when {
            resource.status === ResponseStatus.SUCCESS -> {
                if (resource.data != null){
                    fragment.onShareItemSelected(resource.data)
                }
            }
        }
    }
}
