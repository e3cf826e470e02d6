/*
 * Handles the result of a report upload that carries extra request parts. A response with data
 * re-enables the upload button, resets its label, shows a green success snackbar and finishes the
 * host activity; a null response or null data changes nothing.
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

class UploadReportWithTypeObserver(
    private val fragment: AddNewReportFragment,
    private val fileBody: RequestBody,
    private val nameBody: RequestBody,
    private val typeBody: RequestBody,
    private val descriptionBody: RequestBody,
    private val extraBody1: RequestBody,
    private val extraBody2: RequestBody,
    private val extraBody3: RequestBody,
    private val uploadedRef: kotlin.jvm.internal.Ref.ObjectRef<*>
) : Observer<BaseResponse<UploadSuccess>> {

    /**
     * Errors only print the stack trace; the button and screen are left as they are, unlike
     * UploadReportObserver, which restores the button.
     */
    override fun onError(e: Throwable?) {
        e?.message
        e?.printStackTrace()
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
