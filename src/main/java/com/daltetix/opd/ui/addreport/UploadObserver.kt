/*
 * Handles an RxJava upload result for the prescription fragment. On a response with data, it logs
 * the message, resets the upload button and shows a green snackbar. Two seconds later,
 * FinishActivityRunnable closes the activity with RESULT_OK. On an error, it resets the button and
 * shows a red snackbar.
 */
package com.daltetix.opd.ui.addreport

import android.content.Context
import android.os.Handler
import android.util.Log
import com.daltetix.opd.R
import com.daltetix.opd.api.model.BaseResponse
import com.daltetix.opd.api.model.UploadSuccess
import com.daltetix.opd.util.DialogUtils
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable
import okhttp3.RequestBody

class UploadObserver(internal val fragment: AddPrescriptionFragment, private val patientBody: RequestBody, private val reportBody: RequestBody, private val fileBody: RequestBody) :
    Observer<BaseResponse<UploadSuccess>> {

    override fun onNext(uploadSuccessBaseResponse: BaseResponse<UploadSuccess>?) {

        // A null response, or one with null data, leaves the button as it is and keeps the screen
        // open.
        if (uploadSuccessBaseResponse?.data != null) {
            Log.d("\ud83e\udd80", "upload" + uploadSuccessBaseResponse.data.message)
            fragment.binding.uploadBtn.setText("Upload Report")
            fragment.binding.uploadBtn.isEnabled = true
            fragment.binding.uploadBtn.isClickable = true

            DialogUtils.showSnackbar("Report uploaded successfully", fragment.activity as Context, R.color.green)

            // Handler() takes the calling thread's looper, so onNext must arrive on a thread that
            // has one, such as the main thread.
            Handler().postDelayed(FinishActivityRunnable(this), 2000)
        }

    }

    /**
     * Failures are written to the log, the button is enabled again and a snackbar is shown.
     */
    override fun onError(throwable: Throwable?) {
        throwable?.message
        throwable?.printStackTrace()
        // Returns before binding is used once the fragment's view has been destroyed.
        if (fragment.view == null) return
        fragment.binding.uploadBtn.setText("Upload Report")
        fragment.binding.uploadBtn.isEnabled = true
        fragment.binding.uploadBtn.isClickable = true
        fragment.activity?.let {
            DialogUtils.showSnackbar("Report upload failed", it as Context, R.color.red)
        }
    }

    override fun onSubscribe(disposable: Disposable?) {

    }

    override fun onComplete() {

    }


}
