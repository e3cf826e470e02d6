/*
 * Shows a resource's text as a snackbar. Non-null data appears in green, otherwise a non-null
 * message appears in red.
 */
package com.daltetix.opd.ui.activity.ui

import android.content.Context
import androidx.lifecycle.Observer
import com.daltetix.opd.R
import com.daltetix.opd.api.model.Resource
import com.daltetix.opd.util.DialogUtils

class ResourceMessageObserver constructor(private val screen: PatientProfileEditScreen): Observer<Resource<String>> {
    override fun onChanged(it: Resource<String>) {
        handleMessage(it)
    }

    private fun handleMessage(it: Resource<String>) {
        // Data wins when both data and message are set, and nothing is shown when both are null.
        when {
            it.data != null -> DialogUtils.showSnackbar(
                it.data!!,
                screen.activity as Context, R.color.green
            )
            it.message != null -> {
                DialogUtils.showSnackbar(
                    it.message!!,
                    screen.activity as Context, R.color.redColor
                )
            }
        }
    }
}
