/*
 * Shows each non-empty error message from the sign-up view model as a red snackbar on the
 * fragment's activity.
 */
package com.daltetix.opd.ui.activity.ui.signup

import android.content.Context
import androidx.lifecycle.Observer
import com.daltetix.opd.R
import com.daltetix.opd.util.DialogUtils

class ErrorObserver(private val fragment: CreateAccountFragment) : Observer<String> {

    /**
     * Empty messages are ignored.
     */
    override fun onChanged(msg: String) {
        if(msg.isNotEmpty()) {
            DialogUtils.showSnackbar(msg, fragment.activity as Context, R.color.redColor)
        }
    }

}
