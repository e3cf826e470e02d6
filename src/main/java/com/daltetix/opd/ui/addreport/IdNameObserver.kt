package com.daltetix.opd.ui.addreport

import androidx.lifecycle.Observer
import com.daltetix.opd.api.model.IdName
import com.daltetix.opd.api.model.Resource
import com.daltetix.opd.api.model.ResponseStatus

internal class IdNameObserver(private val fragment: AddNewReportFragment) : Observer<Any?> {

    override fun onChanged(resource: Any?) {
        // This is an unchecked cast. A value that is not a Resource throws ClassCastException.
        handleIdName(resource as Resource<IdName>)
    }

    fun handleIdName(familyMember: Resource<IdName>) {
        // The member is forwarded only on SUCCESS with non-null data.
        if (familyMember.status === ResponseStatus.SUCCESS && familyMember != null) {
            familyMember.data?.let { fragment.fillFamilyMember(it) }
        }
    }

}
