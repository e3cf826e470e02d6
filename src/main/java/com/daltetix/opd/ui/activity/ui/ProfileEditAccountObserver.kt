/*
 * Hides PatientProfileEditScreen's progress view and fills its form with each account the LiveData
 * emits, including a null account.
 */
package com.daltetix.opd.ui.activity.ui

import android.view.View
import androidx.lifecycle.Observer
import com.daltetix.opd.api.model.Account

class ProfileEditAccountObserver constructor(private val screen: PatientProfileEditScreen): Observer<Account> {
    override fun onChanged(account: Account?) {
        screen.binding.progressContainer.visibility = View.GONE
        screen.populateForm(account)
    }
}
