package com.daltetix.opd.ui.activity.ui.doctor

import com.daltetix.opd.R
import com.daltetix.opd.util.DialogUtils
import com.daltetix.opd.util.ErrorMessageParser
import android.view.View
import retrofit2.HttpException
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.core.CompletableObserver

internal class NotifyMeObserver(private val fragment: DoctorProfileFragment) : CompletableObserver {
    /**
     * Success confirms in green, hides the video-call button, and marks the cached profile
     * notifyMe. A null profile is skipped.
     */
    override fun onComplete() {
        if (!fragment.isAdded) return
        val message = fragment.requireActivity().getString(R.string.notified)
        if (message != null) {
            DialogUtils.showSnackbar(message, fragment.requireActivity(), R.color.green)
        }
        fragment.binding.videoCall.visibility = View.GONE
        fragment.profile?.isNotifyMe = true
    }

    override fun onSubscribe(d: Disposable) {

    }

    /**
     * The snackbar appears in red only when the throwable has a message and the fragment is still
     * attached. Its text is the parsed HTTP body, or the throwable's message otherwise.
     */
    override fun onError(e: Throwable) {
        val errorMessage = if (e is HttpException) {
            e.response()?.errorBody()?.string()?.let { ErrorMessageParser<Any>().parse(it) }
                ?: ""
        } else ""
        e?.printStackTrace()
        if (e != null && e!!.message != null) {
            DialogUtils.showSnackbar(errorMessage.ifEmpty { e.message.orEmpty() },
                    fragment.activity ?: return, R.color.redColor)
        }
    }
}
