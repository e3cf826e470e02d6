/*
 * Reacts to the loading states of a single content download. While loading, it shows the shared
 * loading dialog. On success, it shows the content: jpg, jpeg and png data are decoded from Base64
 * into a bitmap and shown in the fragment's report dialog, and every other type is passed on whole
 * to DialogUtils.openContent. On error, it shows the message if there is one. The success and
 * error paths both hide the keyboard and dismiss the dialog that LOADING opened.
 */
package com.daltetix.opd.ui.activity.ui.ui.myappointments

import android.content.Context
import android.graphics.BitmapFactory
import android.util.Base64
import com.daltetix.opd.R
import com.daltetix.opd.api.model.Content
import com.daltetix.opd.api.model.Resource
import com.daltetix.opd.api.model.ResponseStatus
import com.daltetix.opd.util.DialogUtils
import androidx.lifecycle.Observer
import java.io.File

internal class AppointmentContentObserver(private val fragment: MyAppointmentsFragment) : Observer<Resource<Content>>{
    override fun onChanged(value: Resource<Content>) {
        onContentResult(value)
    }

    private fun onContentResult(resource: Resource<Content>) {
        if (resource.status == ResponseStatus.LOADING) {
            DialogUtils.showLoading(fragment.requireActivity())
        } else if (resource.status == ResponseStatus.SUCCESS) {
            // filename must be non-null. Matching ignores case, so "PNG" is shown in place too.
            val fileExtension: String =
                File(resource.data?.filename!!).extension
            // contains is used rather than equality, so an extension such as "jpeg2" also counts
            // as an image. "scan.JPEG" yields "JPEG" and matches.
            if (fileExtension.contains("jpg", ignoreCase = true) || fileExtension.contains("jpeg", ignoreCase = true) || fileExtension.contains(
                    "png", ignoreCase = true
                )
            ) {
                // A null content throws here, before the loading dialog is dismissed.
                val decodedBytes: ByteArray = Base64.decode(
                    resource.data?.content ?: throw java.lang.NullPointerException(),
                    Base64.DEFAULT
                )
                // decodeByteArray returns null for bytes it cannot read as an image. The next line
                // then throws, and the dialog stays open.
                fragment.reportBitmap = BitmapFactory.decodeByteArray(decodedBytes, 0, decodedBytes.size)
                fragment.showReportDialog(fragment.reportBitmap ?: throw java.lang.NullPointerException())
                DialogUtils.hideKeyboard(fragment.requireContext())
                DialogUtils.dismissDialog(fragment.requireContext())
            } else {
                // Non-image types still need non-null data. The whole Content is handed over, not
                // just its bytes.
                DialogUtils.openContent(fragment.activity as Context, resource.data ?: throw java.lang.NullPointerException())
                DialogUtils.hideKeyboard(fragment.requireContext())
                DialogUtils.dismissDialog(fragment.requireContext())
            }
        } else if (resource.status == ResponseStatus.ERROR) {
            // A snackbar appears only when there is a message. The keyboard and the loading dialog
            // are hidden either way.
            if (resource.message != null) {
                DialogUtils.showSnackbar(
                    resource.message,
                    fragment.activity as Context,
                    R.color.redColor
                )
            }
            DialogUtils.hideKeyboard(fragment.requireContext())
            DialogUtils.dismissDialog(fragment.requireContext())
        }
    }

}
