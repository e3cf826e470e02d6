/*
 * Handles the result of a report upload for AddNewReportFragment. A response with data re-enables
 * the upload button, resets its label, shows a green success snackbar and finishes the host
 * activity; a null response or null data changes nothing. On error it prints the trace and, while
 * the fragment still has a view, restores the button and shows a red failure snackbar.
 */
package com.daltetix.opd.ui.addreport

import android.content.Context
import android.util.Log
import com.daltetix.opd.R
import com.daltetix.opd.api.model.BaseResponse
import com.daltetix.opd.api.model.UploadSuccess
import com.daltetix.opd.util.DialogUtils
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable
import okhttp3.RequestBody

class UploadReportObserver(
    private val fragment: AddNewReportFragment,
    private val fileBody: RequestBody,
    private val nameBody: RequestBody,
    private val typeBody: RequestBody,
    private val descriptionBody: RequestBody,
    private val uploadedRef: kotlin.jvm.internal.Ref.ObjectRef<*>
) : Observer<BaseResponse<UploadSuccess>> {

    /**
     * Errors are printed, the upload button is restored and the user is told the upload failed.
     */
    override fun onError(e: Throwable?) {
        e?.message
        e?.printStackTrace()
        // binding is only read while the fragment has a view, so an error arriving after the view
        // is gone stops here.
        if (fragment.view == null) return
        fragment.binding.uploadBtn.text = "Upload Report"
        fragment.binding.uploadBtn.isEnabled = true
        fragment.binding.uploadBtn.isClickable = true
        // The snackbar needs the activity, so it is skipped when the fragment is detached.
        fragment.activity?.let {
            DialogUtils.showSnackbar("Report upload failed", it, R.color.red)
        }
    }

    override fun onSubscribe(d: Disposable?) {
        // no-op
    }

    override fun onNext(response: BaseResponse<UploadSuccess>?) {
        if (response?.data != null) {
            Log.d("🦀", "upload" + response.data!!.message)
            fragment.binding.uploadBtn.text = "Upload Report"
            fragment.binding.uploadBtn.isEnabled = true
            fragment.binding.uploadBtn.isClickable = true
            DialogUtils.showSnackbar(
                "Report uploaded successfully",
                fragment.activity as Context,
                R.color.green
            )
            fragment.activity?.finish()
        }
    }

    override fun onComplete() {
        // no-op
    }
}
