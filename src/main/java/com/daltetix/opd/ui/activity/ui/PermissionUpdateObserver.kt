/*
 * Reports a permission update result with a snackbar. Data on the Resource gives a green success
 * message, otherwise its message is shown in red, and with neither nothing is shown.
 */
package com.daltetix.opd.ui.activity.ui

import android.content.Context

import androidx.lifecycle.Observer

import com.daltetix.opd.R
import com.daltetix.opd.api.model.Resource
import com.daltetix.opd.util.DialogUtils

internal class PermissionUpdateObserver(
private val fragment: FamilyPermissionFragment
) : Observer<Any> {

    override fun onChanged(`object`: Any) {
        // Only the Resource type is checked at runtime, so any other emitted value throws
        // ClassCastException.
        showPermissionResult(`object` as Resource<String>)
    }

    fun showPermissionResult(resource: Resource<String>) {
        if (resource.data != null) {
            DialogUtils.showSnackbar(
                fragment.requireActivity().getString(R.string.permission_updated_successfully),
                fragment.activity as Context,
                R.color.green
            )
        } else if (resource.message != null) {
            DialogUtils.showSnackbar(
                resource.message,
                fragment.activity as Context,
                R.color.red
            )
        }
    }


}
