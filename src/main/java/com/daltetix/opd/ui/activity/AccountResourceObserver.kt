/*
 * Routes each account Resource emitted by LiveData to the fragment. A success hands its data to
 * BasicInformationFragment.bindAccount. An error shows its message in a red snackbar. Any other
 * status, such as loading, is ignored.
 */
package com.daltetix.opd.ui.activity

import android.content.Context
import androidx.lifecycle.Observer
import com.daltetix.opd.R
import com.daltetix.opd.api.model.Account
import com.daltetix.opd.api.model.Resource
import com.daltetix.opd.api.model.ResponseStatus
import com.daltetix.opd.util.DialogUtils

class AccountResourceObserver(private val fragment: BasicInformationFragment) : Observer<Resource<Account>> {
    override fun onChanged(t: Resource<Account>?) {
        when (t!!.status) {
            ResponseStatus.SUCCESS -> {
                fragment.bindAccount(t.data)
            }
            ResponseStatus.ERROR -> {
                DialogUtils.showSnackbar(t.message!!, fragment.activity as Context, R.color.redColor)
            }
            else -> {}
        }
    }
}
