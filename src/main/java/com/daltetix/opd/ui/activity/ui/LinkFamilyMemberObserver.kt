/*
 * Handles the response to a link-family-member request and reports it to the user through
 * snackbars. A "SUCCESS" message shows a green success snackbar and, one second later, runs
 * LinkMemberFinishRunnable. A failure shows a red snackbar with either the parsed HTTP error body
 * or the exception message. All UI work goes through the activity of listener.owner, so nothing is
 * shown once that activity is gone.
 */
package com.daltetix.opd.ui.activity.ui

import android.os.Handler
import com.daltetix.opd.R
import com.daltetix.opd.api.model.BaseResponse
import com.daltetix.opd.api.model.LinkDeLinkFamilyMember
import com.daltetix.opd.api.model.Resource
import com.daltetix.opd.util.DialogUtils
import com.daltetix.opd.util.ErrorMessageParser
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable
import retrofit2.HttpException

class LinkFamilyMemberObserver(val listener: ConsultationLinkClickListener) :
    Observer<BaseResponse<LinkDeLinkFamilyMember>> {

    override fun onSubscribe(d: Disposable) {

    }

    override fun onComplete() {

    }

    override fun onNext(resource: BaseResponse<LinkDeLinkFamilyMember>) {
        // Any other message, including null, is ignored without any feedback.
        if (resource?.message == "SUCCESS") {
            val activity = listener.owner.activity ?: return
            val successMessage =
                activity.getString(R.string.link_message_sucess)
            DialogUtils.showSnackbar(
                successMessage,
                activity,
                R.color.green
            )
            // Handler() binds to the calling thread's looper, so onNext must arrive on a thread
            // that has one.
            Handler().postDelayed(LinkMemberFinishRunnable(this), 1000)
        }

    }

    override fun onError(e: Throwable) {
        var error = ""
        if (e is HttpException) {
            val errorBody = e.response()
                ?.errorBody()
            val errorString = errorBody?.string()
            error = errorString?.let { ErrorMessageParser<Any>().parse(it) } ?: ""
            // An empty or unparsable error body shows no snackbar at all.
            if (error.isNotEmpty()) {
                listener.owner.activity?.let { DialogUtils.showSnackbar(error, it, R.color.redColor) }
            }
        }
        e?.printStackTrace()
        if (e != null) {
            if (e.message != null) {
                // HTTP errors were already reported above, so only other exceptions show their own
                // message.
                if (e !is HttpException) {
                    error = e.message!!
                    listener.owner.activity?.let { DialogUtils.showSnackbar(error, it, R.color.redColor) }
                }
                Resource.error(error, null)
            }
        }
    }
}
