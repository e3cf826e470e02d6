package com.daltetix.opd.ui.activity.ui.signup

import android.content.Context
import androidx.lifecycle.Observer
import com.daltetix.opd.R
import com.daltetix.opd.util.DialogUtils

class ErrorObserver<T>(private val fragment: CreateAccountFragment) : Observer<T> {

    /**
     * T must be String or the cast fails. Empty messages are ignored.
     */
    override fun onChanged(t: T) {
        val msg = t as String
        if(msg.isNotEmpty()) {
            DialogUtils.showSnackbar(msg, fragment.activity as Context, R.color.redColor)
        }
    }

}
