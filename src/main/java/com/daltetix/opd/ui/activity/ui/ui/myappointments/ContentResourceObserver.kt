/*
 * Reacts to each state of a content request made for MyAppointmentsFragment. A loading state shows
 * the loading dialog. Success opens the returned content and then dismisses the dialog. An error
 * shows its message, if any, in a red snackbar before dismissing. A null resource matches no
 * branch, so nothing happens and any open loading dialog stays up.
 */
package com.daltetix.opd.ui.activity.ui.ui.myappointments

import android.content.Context
import androidx.lifecycle.Observer
import com.daltetix.opd.R
import com.daltetix.opd.api.model.Content
import com.daltetix.opd.api.model.Resource
import com.daltetix.opd.api.model.ResponseStatus
import com.daltetix.opd.util.DialogUtils

internal class ContentResourceObserver(
    private val fragment: MyAppointmentsFragment,
) : Observer<Resource<Content>> {

    override fun onChanged(value: Resource<Content>?) {
        handleContent(value)
    }

    fun handleContent(contentResource: Resource<Content>?) {
        when {
            contentResource?.status == ResponseStatus.LOADING ->
                DialogUtils.showLoading(fragment.requireActivity())

            contentResource?.status == ResponseStatus.SUCCESS -> {
                DialogUtils.openContent(
                    fragment.activity as Context,
                    contentResource.data ?: throw NullPointerException()
                )
                DialogUtils.dismissDialog(fragment.requireContext())
            }

            contentResource?.status == ResponseStatus.ERROR -> {
                contentResource.message?.let {
                    DialogUtils.showSnackbar(
                        it,
                        fragment.activity as Context,
                        i = R.color.redColor
                    )
                }
                DialogUtils.dismissDialog(fragment.requireContext())
            }
        }
    }
}
