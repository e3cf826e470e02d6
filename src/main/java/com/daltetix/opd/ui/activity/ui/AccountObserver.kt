/*
 * Each time the Account changes, this hides the owner's progress container and passes any non-null
 * account to populateProfile.
 */
package com.daltetix.opd.ui.activity.ui

import android.view.View
import androidx.lifecycle.Observer
import com.daltetix.opd.api.model.Account

internal class AccountObserver(private val owner: PatientProfileViewFragment) : Observer<Account> {
    override fun onChanged(account: Account?) {
        owner.binding.progressContainer.visibility = View.GONE
        account?.let { owner.populateProfile(it) }
    }
}
