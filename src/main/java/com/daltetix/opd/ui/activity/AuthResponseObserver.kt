/*
 * Handles the login OTP verification response for OtpVerifyScreen. When the response has data, it
 * stores the token, socket id, organization name, first and last name and email in the default
 * shared preferences, then emits "init" with the socket id on the screen's socket manager. It then
 * requests the Firebase instance id for FcmTokenListener and checks doctor profile status for the
 * two matching roles. Failures show a red snackbar with the parsed HTTP error body or the
 * exception message.
 */
package com.daltetix.opd.ui.activity

import android.preference.PreferenceManager
import com.google.firebase.iid.FirebaseInstanceId
import com.daltetix.opd.R
import com.daltetix.opd.api.model.AuthResponse
import com.daltetix.opd.api.model.BaseResponse
import com.daltetix.opd.util.Constants
import com.daltetix.opd.util.DialogUtils
import com.daltetix.opd.util.ErrorMessageParser
import retrofit2.HttpException
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable

class AuthResponseObserver(internal val screen: OtpVerifyScreen):
    Observer<BaseResponse<AuthResponse>> {
    override fun onComplete() {}
    override fun onSubscribe(d: Disposable) {}
    override fun onNext(t: BaseResponse<AuthResponse>) {

        // A response with null data is dropped here with no message shown.
        if (t?.data != null) {


            PreferenceManager.getDefaultSharedPreferences(screen).edit()
                .putString("token", t.data?.token).apply()

            // A null socketId throws here, after the token is already stored, so the remaining
            // fields, the socket init and the profile check are skipped.
            PreferenceManager.getDefaultSharedPreferences(screen).edit()
                .putInt(
                    "socket_id",
                    t.data?.socketId ?: throw NullPointerException()
                ).apply()

            PreferenceManager.getDefaultSharedPreferences(screen).edit().putString(
                "organizationName", t.data?.organizationName
            ).apply()

            PreferenceManager.getDefaultSharedPreferences(screen).edit().putString(
                "first_name", t.data?.firstName
            ).apply()

            PreferenceManager.getDefaultSharedPreferences(screen).edit().putString(
                "last_name", t.data?.lastName
            ).apply()

            PreferenceManager.getDefaultSharedPreferences(screen).edit().putString(
                "email", t.data?.email
            ).apply()

            screen.socketManager.emit("init", t.data!!.socketId ?: throw NullPointerException())



            val db = FirebaseInstanceId.getInstance()
            val task = db.instanceId
            // The activity-scoped overload removes this listener when the screen stops, so a late
            // result does not reach it.
            task.addOnSuccessListener(screen, FcmTokenListener(this))
            task.addOnFailureListener(PrintStackFailureListener)



            // Both branches make the same call; any other roleType ends here with no follow-up
            // request.
            if (screen.roleType == Constants.Keys.ZERO_TYPE) {
                screen.getDoctorProfileStatus()
            }
            else if (screen.roleType == Constants.Keys.DEFAULT_TYPE){
                screen.getDoctorProfileStatus()
            }
        }
    }

    override fun onError(e: Throwable) {
            if (e is HttpException) {
                val body = e.response()?.errorBody()

                // string() consumes the error body, so it can be read only once; an empty parsed
                // message shows no snackbar.
                body?.string()?.let {
                    val msg = ErrorMessageParser<Any>().parse(it)
                    if(msg.isNotEmpty())
                        DialogUtils.showSnackbar(msg, screen, R.color.redColor)

                }
            }
            else{

                        e?.message?.let {
                            DialogUtils.showSnackbar(it, screen, R.color.redColor)
                        }

            }




        // The stack trace is printed in every case, including an HTTP error with no body.
        e?.printStackTrace()
    }
}
