/*
 * Shows a PatientProfileViewFragment's status messages from LiveData as snackbars through
 * DialogUtils.showSnackbar. Data wins when both data and message are set, and a Resource with
 * neither, such as loading(null), shows nothing.
 */
package com.daltetix.opd.ui.activity.ui

import android.content.Context
import androidx.lifecycle.Observer
import com.daltetix.opd.R
import com.daltetix.opd.api.model.Resource
import com.daltetix.opd.util.DialogUtils

/**
 * Green snackbar for a Resource with data, red for one with only a message.
 */
internal class MessageObserver(val fragment: PatientProfileViewFragment) : Observer<Resource<String>> {
    override fun onChanged(value: Resource<String>) {
        showMessage(value)

    }

    fun showMessage(resource: Resource<String>) {
        if (resource.data != null) {
            // fragment.activity as Context throws when the fragment is detached, because the cast
            // is to a non-null type.
            DialogUtils.showSnackbar(
                resource.data,
                fragment.activity as Context,
                R.color.green
            )
        } else if (resource.message != null) {
            DialogUtils.showSnackbar(
                resource.message,
                fragment.activity as Context,
                R.color.redColor
            )
        }
    }
}
