/*
 * Handles the response to the Razorpay payment report. On "SUCCESS" it replaces the container with
 * AppointmentConfirmedFragment, built from the same intent extras and BookAppointmentActivity
 * getters as the free-booking branch of BookAppointmentObserver. Other responses leave the screen
 * unchanged. A parsed HTTP error is shown as a snackbar, not through showError.
 */
package com.daltetix.opd.ui.activity.ui

import com.daltetix.opd.R
import com.daltetix.opd.api.model.BaseResponse
import com.daltetix.opd.api.model.RazorPayReq
import com.daltetix.opd.ui.activity.ui.ui.appointment.AppointmentConfirmedFragment
import com.daltetix.opd.util.DialogUtils
import com.daltetix.opd.util.ErrorMessageParser
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable
import retrofit2.HttpException

class RazorPayObserver(private val activity: BookAppointmentActivity) :
    Observer<BaseResponse<RazorPayReq>> {

    override fun onComplete() {}

    override fun onSubscribe(d: Disposable) {}

    override fun onNext(it: BaseResponse<RazorPayReq>) {
        if (it != null) {
            if (it.message == "SUCCESS") {
                // The getters for time, type and reason must return non-null, or the !! throws
                // before the fragment is built. Amount, discount id and promo code are passed as
                // returned.
                val transaction = activity.supportFragmentManager.beginTransaction()
                transaction.replace(
                    R.id.container,
                    AppointmentConfirmedFragment.newInstance(
                        activity.intent.getStringExtra("ARG_PROFILE_IMAGE"),
                        activity.intent.getStringExtra("ARG_DOC_NAME"),
                        activity.intent.getStringExtra("ARG_DOC_HOSPITAL"),
                        BookAppointmentActivity.getAppointmentTime(activity)!!,
                        BookAppointmentActivity.getAppointmentType(activity)!!,
                        BookAppointmentActivity.getReason(activity)!!,
                        BookAppointmentActivity.getAmount(activity),
                        BookAppointmentActivity.getDiscountId(activity),
                        BookAppointmentActivity.getPromoCode(activity)
                    )
                )
                transaction.commit()
            }
        }
    }

    /**
     * The error body is read once and parsed, and an empty parsed message shows nothing. A
     * non-HTTP error shows its message, if it has one.
     */
    override fun onError(e: Throwable) {
        if (e is retrofit2.HttpException) {
            val responseBody = (e as HttpException).response()?.errorBody()
            if (responseBody != null) {
                val errormsg = responseBody.string()
                val errorMessage = ErrorMessageParser<Any>().parse(errormsg)
                if(errorMessage.length>0) {
                    DialogUtils.showSnackbar(errorMessage,activity)
                }
            }
        } else {
            e?.message?.let { DialogUtils.showSnackbar(it, activity) }
        }
    }
}
