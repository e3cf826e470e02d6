/*
 * Shows a downloaded file for the fragment. LOADING puts up a progress dialog, and SUCCESS either
 * decodes the Base64 content into a bitmap shown in place or hands the content to
 * DialogUtils.openContent. ERROR shows any message in a red snackbar. The success and error paths
 * each dismiss the dialog raised by LOADING, and null emissions are ignored.
 */
package com.daltetix.opd.ui.activity.ui.ui.refund

import android.content.Context
import android.graphics.BitmapFactory
import android.util.Base64
import androidx.lifecycle.Observer
import com.daltetix.opd.R
import com.daltetix.opd.api.model.Content
import com.daltetix.opd.api.model.Resource
import com.daltetix.opd.api.model.ResponseStatus
import com.daltetix.opd.util.DialogUtils
import java.io.File

internal class ContentFileObserver(private val fragment: RefundStatusFragment) : Observer<Resource<Content?>> {
    override fun onChanged(data: Resource<Content?>?) {
        data?.let { handleFileContent(it) }
    }

    private fun handleFileContent(it: Resource<Content?>) {
        if (it.status == ResponseStatus.LOADING) {
            DialogUtils.showLoading(fragment.requireActivity())
        } else if (it.status == ResponseStatus.SUCCESS) {
            // Only the extension is kept, and the test uses contains with case ignored, so
            // scan.JPEG or photo.png takes the image path while report.pdf goes to openContent.
            val filename = File(it.data?.filename).extension
            // Images are shown in place, other files are opened externally
            if (filename.contains("jpg", ignoreCase = true) || filename.contains("jpeg", ignoreCase = true) || filename.contains("png", ignoreCase = true)) {
                val imageData = it.data?.content!!
                val decodedString = Base64.decode(imageData, Base64.DEFAULT)
                // The bitmap is kept on the fragment as well as shown.
                fragment.prescriptionBitmap = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.size)
                fragment.showPrescriptionImage(fragment.prescriptionBitmap!!)
                DialogUtils.dismissDialog(fragment.requireContext())
            } else {
                DialogUtils.openContent(fragment.activity as Context, it.data!!)
                DialogUtils.dismissDialog(fragment.requireContext())
            }
        } else if (it.status == ResponseStatus.ERROR) {
            it.message?.let { it1 -> DialogUtils.showSnackbar(it1, fragment.activity as Context, R.color.redColor) }
            DialogUtils.dismissDialog(fragment.requireContext())
        }
    }

}
