/*
 * Opens a fetched content item. LOADING shows a progress dialog, SUCCESS passes the content to
 * DialogUtils.openContent, and ERROR shows any message in a red snackbar, with both of the latter
 * dismissing the progress dialog. No file type is checked, so every successful item goes to
 * openContent, images included, and null emissions are ignored.
 */
package com.daltetix.opd.ui.activity.ui.ui.refund

import android.content.Context
import androidx.lifecycle.Observer
import com.daltetix.opd.R
import com.daltetix.opd.api.model.Content
import com.daltetix.opd.api.model.Resource
import com.daltetix.opd.api.model.ResponseStatus
import com.daltetix.opd.util.DialogUtils

internal class ContentOpenObserver(private val fragment: RefundStatusFragment) : Observer<Resource<Content?>> {
    override fun onChanged(data: Resource<Content?>?) {
        data?.let {
            handleContentOpen(it)
        }
    }

    private fun handleContentOpen(it: Resource<Content?>) {
        if (it.status == ResponseStatus.LOADING) {
            DialogUtils.showLoading(fragment.requireActivity())
        } else if (it.status == ResponseStatus.SUCCESS) {
            DialogUtils.openContent(fragment.activity as Context, it.data!!)
            DialogUtils.dismissDialog(fragment.requireContext())
        } else if (it.status == ResponseStatus.ERROR) {
            it.message?.let { it1 -> DialogUtils.showSnackbar(it1, fragment.activity as Context, R.color.redColor) }
            DialogUtils.dismissDialog(fragment.requireContext())
        }
    }
}
