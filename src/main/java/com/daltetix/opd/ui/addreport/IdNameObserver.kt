/*
 * Passes family-member data to the fragment only when a resource has SUCCESS status and non-null
 * data; any other status, or missing data, is dropped without effect.
 */
package com.daltetix.opd.ui.addreport

import androidx.lifecycle.Observer
import com.daltetix.opd.api.model.IdName
import com.daltetix.opd.api.model.Resource
import com.daltetix.opd.api.model.ResponseStatus

internal class IdNameObserver(private val fragment: AddNewReportFragment) : Observer<Resource<IdName>> {

    override fun onChanged(resource: Resource<IdName>) {
        handleIdName(resource)
    }

    fun handleIdName(familyMember: Resource<IdName>) {
        if (familyMember.status === ResponseStatus.SUCCESS && familyMember != null) {
            familyMember.data?.let { fragment.fillFamilyMember(it) }
        }
    }

}
