/*
 * Shows each non-empty sign-up error string from the observed LiveData as a red snackbar on the
 * fragment's activity; empty strings are ignored.
 */
package com.daltetix.opd.ui.activity.ui.signup

import android.content.Context
import androidx.lifecycle.Observer
import com.daltetix.opd.R
import com.daltetix.opd.util.DialogUtils

class DoctorSignUpErrorObserver(private val fragment: CreateDoctorAccountFragment) : Observer<String> {
    override fun onChanged(error: String) {
        if (error.isNotEmpty()) {
            DialogUtils.showSnackbar(error, fragment.activity as Context, R.color.redColor)
        }
    }
}
