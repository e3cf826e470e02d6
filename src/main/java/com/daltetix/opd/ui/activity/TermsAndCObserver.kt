/*
 * Sets the terms-and-conditions checkbox from the response's is_tnc_accepted flag and reports
 * failures in a red snackbar. onNext finds the checkbox through the activity's view cache. onError
 * shows the parsed server error body for HTTP failures and the throwable's message for anything
 * else.
 */
package com.daltetix.opd.ui.activity

import androidx.appcompat.widget.AppCompatCheckBox
import com.daltetix.opd.R
import com.daltetix.opd.OpdViewIds
import com.daltetix.opd.api.model.BaseResponse
import com.daltetix.opd.api.model.GenerateMobileEmailTCRes
import com.daltetix.opd.util.DialogUtils
import com.daltetix.opd.util.ErrorMessageParser
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable
import retrofit2.HttpException

internal class TermsAndCObserver(private val activity: LoginWithEmailActivity) :
    Observer<BaseResponse<GenerateMobileEmailTCRes>> {

    override fun onSubscribe(d: Disposable) {

    }

    override fun onNext(t: BaseResponse<GenerateMobileEmailTCRes>) {

        // A null flag unchecks the box, and a response without data leaves it unchanged. The cast
        // throws if the cached view is not an AppCompatCheckBox.
        if (t?.data != null) {
            (activity.getCachedView(OpdViewIds.checkBox_TAndC) as AppCompatCheckBox).isChecked = t.data?.is_tnc_accepted ?: false
        }
    }


    override fun onError(e: Throwable) {
        if (e is HttpException) {
            // The error body is read once here. When there is no body, no snackbar is shown.
            val responseBody = e.response()?.errorBody()?.string()
            if (responseBody != null) {
                // ErrorMessageParser turns the raw error body into the snackbar text.
                DialogUtils.showSnackbar(
                    ErrorMessageParser<Any>().parse(responseBody),
                    activity,
                    R.color.redColor
                )
            }

        } else {
            // A throwable without a message shows nothing.
            e?.message?.let {
                DialogUtils.showSnackbar(
                    it,
                    activity,
                    R.color.redColor
                )
            }

        }
    }



    override fun onComplete() {

    }
}
