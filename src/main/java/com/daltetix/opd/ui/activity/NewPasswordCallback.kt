package com.daltetix.opd.ui.activity

import android.os.Handler
import com.daltetix.opd.R
import com.daltetix.opd.util.DialogUtils
import com.daltetix.opd.util.ErrorMessageParser
import retrofit2.HttpException
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.core.CompletableObserver

/**
 * On success, shows a green message and closes the screen one second later. On error, shows a red
 * snackbar.
 */
class NewPasswordCallback(internal val activity: NewPasswordActivity): CompletableObserver {
    override fun onError(e: Throwable) {
        // Uses the throwable's message for non-HTTP errors; an HTTP error without a readable body
        // gives an empty string.
        val apiError= if(e is HttpException){
            if(e.response()!=null&&e.response()!!.errorBody()!=null){
                val jsonStr = e.response()!!.errorBody()!!.string()
                if(jsonStr!=null){
                    ErrorMessageParser<Any>().parse(jsonStr)
                }else{
                    ""
                }
            }else{
                ""
            }
        }else{
            e.message ?: ""
        }
        e?.printStackTrace()
        // The snackbar appears only when the throwable has a message, and it shows the parsed
        // server text, or the throwable's message for non-HTTP errors.
        if(e?.message!=null) {
            DialogUtils.showSnackbar(apiError, activity,R.color.redColor)
        }
    }

    override fun onComplete() {
        val message = activity.getString(R.string.new_password_success)
        DialogUtils.showSnackbar(message, activity,R.color.green)
        // Handler() uses the calling thread's looper, so the activity finishes 1000 ms later on
        // that thread.
        Handler().postDelayed(FinishActivityRunnable(this), 1000)
    }

    override fun onSubscribe(d: Disposable) {

    }
}
