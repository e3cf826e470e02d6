/*
 * Handles the account response that SplashActivity requests at launch. On success it saves the
 * account through ErrorMessageParser, tags Crashlytics with the user id and, for the two known
 * roles, asks SplashActivity to fetch the profile status. On failure it shows the error and
 * restarts at the login screen.
 */
package com.daltetix.opd.ui.activity

import android.content.Intent
import android.preference.PreferenceManager
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.daltetix.opd.R
import com.daltetix.opd.api.model.Account
import com.daltetix.opd.api.model.BaseResponse
import com.daltetix.opd.util.Constants
import com.daltetix.opd.util.DialogUtils
import com.daltetix.opd.util.ErrorMessageParser
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable

class AccountObserver(private val splashActivity: SplashActivity) : Observer<BaseResponse<Account>> {
    override fun onSubscribe(d: Disposable) {

    }

    override fun onNext(accountBaseResponse: BaseResponse<Account>) {
        // A response without data triggers nothing further, and no navigation happens from here.
        if (accountBaseResponse?.data != null) {

            ErrorMessageParser<Any>().saveAccount(accountBaseResponse.data, splashActivity)
            // Read after saveAccount, and 0 when the key is missing, which matches neither role
            // below.
            val roleType: Int = PreferenceManager.getDefaultSharedPreferences(splashActivity).getInt(Constants.roleTypeKey(), 0)

            accountBaseResponse.data?.user?.id?.let {
                FirebaseCrashlytics.getInstance().setUserId(it.toString())
            }

            // Patient and doctor roles both continue to the profile-status fetch, and any other
            // value stops here.
            if (roleType == Constants.patientRole()) {
                SplashActivity.refreshDoctorProfile(splashActivity)
            } else if (roleType == Constants.doctorRole()) {
                SplashActivity.refreshDoctorProfile(splashActivity)
            }
        }
    }

    override fun onError(e: Throwable) {
        e?.message?.let { DialogUtils.showSnackbar(it, splashActivity, R.color.redColor) }

        e?.printStackTrace()

        // NEW_TASK together with CLEAR_TASK empties the current task, so login becomes the only
        // screen and Back cannot return to the splash.
        val i = Intent(splashActivity, LoginWithEmailActivity::class.java)
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        splashActivity.startActivity(i)
        splashActivity.finish()

    }

    override fun onComplete() {

    }

}
