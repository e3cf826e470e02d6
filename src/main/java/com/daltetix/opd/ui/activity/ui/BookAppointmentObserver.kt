/*
 * Handles the booking call's response for BookAppointmentActivity. A successful booking either
 * opens Razorpay checkout for the amount due or, when nothing is due, shows the confirmation
 * fragment. The confirmation is built from the activity's intent extras and from booking details
 * read back through BookAppointmentActivity's static getters. Failures are shown as parsed server
 * messages or as a snackbar. onSubscribe and onComplete do nothing, so no subscription is kept
 * here.
 */
package com.daltetix.opd.ui.activity.ui

import com.daltetix.opd.R
import com.daltetix.opd.api.model.AppointmentRes
import com.daltetix.opd.api.model.BaseResponse
import com.daltetix.opd.ui.activity.ui.ui.appointment.AppointmentConfirmedFragment
import com.daltetix.opd.util.DialogUtils
import com.daltetix.opd.util.ErrorMessageParser
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable
import retrofit2.HttpException

class BookAppointmentObserver(private val activity: BookAppointmentActivity) :
    Observer<BaseResponse<AppointmentRes>> {

    override fun onComplete() {}

    override fun onSubscribe(d: Disposable) {}

    override fun onNext(it: BaseResponse<AppointmentRes>) {
        // Any message other than "SUCCESS" is ignored. On success, data and amount must be
        // non-null or the !! throws. For example, an amount of 500 starts checkout, and an amount
        // of 0 goes to the confirmation branch.
        if (it?.message == "SUCCESS") {
            if (it?.data!!.amount!! > 0) {
                BookAppointmentActivity.startRazorpayCheckout(activity, it?.data?.amount, it?.data?.patientEmail, it?.data?.patientMobile, it?.data!!.orderId)
                // The appointment id is stored after checkout starts, and only when the response
                // carries one.
                if (it?.data?.appointmentId != null) {
                    BookAppointmentActivity.setAppointmentId(activity, it?.data?.appointmentId!!)
                }
            } else {
                // Nothing to pay: go straight to the confirmation screen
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
     * For an HTTP error, the error body can be read only once and is parsed into a message, which
     * is shown through showError; an empty parsed message shows nothing. Any other error shows its
     * message as a snackbar, or nothing if it has no message.
     */
    override fun onError(e: Throwable) {
        if (e is retrofit2.HttpException) {
            val responseBody = (e as HttpException).response()?.errorBody()
            if (responseBody != null) {
                val errormsg = responseBody.string()
                val errorMessage = ErrorMessageParser<Any>().parse(errormsg)
                if(errorMessage.length>0) {
                    BookAppointmentActivity.showError(activity, errorMessage)
                }
            }
        } else {
            e?.message?.let { DialogUtils.showSnackbar(it, activity) }
        }
    }
}
