package com.daltetix.opd.ui.activity.ui.doctor

import com.daltetix.opd.R
import com.daltetix.opd.util.DialogUtils
import com.daltetix.opd.util.ErrorMessageParser
import retrofit2.HttpException

internal class ErrorToastObserver(private val fragment: DoctorProfileFragment) : f.a.a.b.c_2 {
    override fun onComplete() {

    }

    override fun a(d: f.a.a.c.c_2) {}

    /**
     * The snackbar appears only when the throwable has a message. Its text is the parsed HTTP
     * error body, or empty for other errors.
     */
    override fun a(e: Throwable?) {
        val errorMessage = if (e is HttpException) {
            e.response()?.errorBody()?.string()?.let { ErrorMessageParser<Any>().parseErrorMessage(it) }
                ?: ""
        } else ""
        e?.printStackTrace()
        if (e != null && e!!.message != null) {
            DialogUtils.showSnackbar(errorMessage?.toString() ?: "",
                    fragment.requireActivity(), R.color.redColor)
        }
    }
}
