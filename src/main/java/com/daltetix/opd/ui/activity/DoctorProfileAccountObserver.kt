/*
 * Forwards only a SUCCESS resource that has data to the profile fragment's fillAccount. Loading,
 * error and empty results leave the fragment's fields as they are.
 */
package com.daltetix.opd.ui.activity

import androidx.lifecycle.Observer
import com.daltetix.opd.api.model.Account
import com.daltetix.opd.api.model.Resource
import com.daltetix.opd.api.model.ResponseStatus

internal class DoctorProfileAccountObserver(private val fragment: DoctorProfileViewFragment) : Observer<Resource<Account>?> {

    /**
     * This override only forwards; the logic lives in applyAccount.
     */
    override fun onChanged(t: Resource<Account>?) {
        applyAccount(t)
    }

    fun applyAccount(resource: Resource<Account>?) {
        if (resource?.status == ResponseStatus.SUCCESS && resource?.data != null) {
            fragment.fillAccount(resource.data!!)
        }
    }
}
