/*
 * Launch screen that decides where the app starts. onCreate requests the FCM token and posts
 * NavigateRunnable after 400 ms. The companion function navigateNext leads into routeFromLaunch,
 * which opens a notification's appointment, sends users without a stored token to login, or
 * fetches the account. AccountObserver and SplashProfileStatusObserver receive the network
 * responses and call back through the companion functions to chain the profile-status request.
 */
package com.daltetix.opd.ui.activity

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.preference.PreferenceManager
import android.util.Log
import com.google.firebase.iid.FirebaseInstanceId
import com.daltetix.opd.BaseActivity
import com.daltetix.opd.R
import com.daltetix.opd.api.model.Account
import com.daltetix.opd.api.model.BaseResponse
import com.daltetix.opd.api.model.ProfileStatusRes
import com.daltetix.opd.ui.activity.ui.AppointmentDetailsActivity
import com.daltetix.opd.util.Constants
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.core.Observer

class SplashActivity : BaseActivity() {
    /**
     * Static-style hooks that let helper classes reach the activity's private members, and each
     * one only forwards to the given instance.
     */
    companion object {

        fun refreshDoctorProfile(splashActivity: SplashActivity) {
            splashActivity.fetchDoctorProfileStatus()
        }

        fun setProfileStatus(splashActivity: SplashActivity, status: String?) {
            splashActivity.profileStatus = status
        }

        /**
         * Returns an empty string while no status has been stored, so callers never receive null.
         */
        fun getProfileStatus(splashActivity: SplashActivity): String {
            return splashActivity.profileStatus.orEmpty()
        }
        fun navigateNext(splashActivity: SplashActivity) {
            splashActivity.routeFromLaunch()
        }
    }

    /**
     * Null until setProfileStatus stores a value.
     */
    private var profileStatus: String? = null

    private var isFirstRun: Boolean = true


    /**
     * One instance is reused for both account endpoints, so either response follows the same path.
     */
    private val accountObserver: Observer<BaseResponse<Account>> = AccountObserver(this)

    private val doctorProfileObserver: Observer<BaseResponse<ProfileStatusRes>> = SplashProfileStatusObserver(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)

        fetchFcmToken()
        // NavigateRunnable runs on this thread's looper after 400 ms; the FCM request above is
        // started first but not awaited.
        Handler().postDelayed(NavigateRunnable(this), 400)
    }

    private fun fetchDoctorProfileStatus() {
        // The request runs on the io scheduler and the result is delivered on the main thread,
        // where the observer may touch the UI.
        oyeHelpService.getDoctorProfileStatus()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(doctorProfileObserver)
    }

    private fun fetchAccount() {
        val preferences = PreferenceManager.getDefaultSharedPreferences(this@SplashActivity)
        val roleType = preferences.getInt(Constants.roleTypeKey(), 0)
        // Doctors use the doctor-account endpoint. Every other role, including the default 0 when
        // none is stored, uses getUser.
        if (roleType == Constants.doctorRole()) {
            oyeHelpService.getDoctorAccount()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(accountObserver)
        } else {
            oyeHelpService.getUser()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(accountObserver)
        }
    }

    private fun fetchFcmToken() {
        // TokenResultListener receives the token result asynchronously, and routing does not wait
        // for it.
        FirebaseInstanceId.getInstance().instanceId.addOnCompleteListener(TokenResultListener(this))
    }


    /**
     * Opens the appointment from a notification, fetches the account when a token
     * is stored, or shows the login screen otherwise.
     */
    private fun routeFromLaunch() {
        // Empty string when no token is stored, so the isNullOrEmpty check below covers both a
        // missing and an empty token.
        val token = PreferenceManager.getDefaultSharedPreferences(this).getString(Constants.tokenKey(), "")
        val hasExtra = intent.hasExtra("appointmentid")
        // A notification extra takes priority over login state, so the appointment opens even when
        // no token is stored.
        if (hasExtra) {
            Log.d("\uD83E\uDD80fcm notification", "hasExtra")
            val roleType:Int = PreferenceManager.getDefaultSharedPreferences(this).getInt(Constants.roleTypeKey(),0)
            val intent: Intent = Intent(this@SplashActivity, AppointmentDetailsActivity::class.java)
            val bundle: Bundle? = getIntent().getExtras()
            // The extra is read untyped and converted with toString, so a numeric or a string id
            // both arrive as a String. The result is null when the extras bundle is missing.
            var str: String? = bundle?.get("appointmentid")?.toString()

            intent.putExtra("APPOINTMENT_ID", str)
            intent.putExtra("ROLE_TYPE", roleType);

            startActivity(intent)
            finish()
        } else  if (token.isNullOrEmpty()) {
            val i = Intent(this, LoginWithEmailActivity::class.java)
            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            startActivity(i)
            finish()
        } else {
                // Processing continues in AccountObserver once the response arrives.
                fetchAccount()
        }
    }

    fun checkForceUpdate()
    {
        Log.d("\uD83E\uDD80","Current Version:Android-1.0.28")
        // The version string is fixed in code rather than read from the build, and
        // BuildDetailsObserver handles the result on the main thread.
        oyeHelpService.forceUpdateCheck("Android-1.0.28").subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(BuildDetailsObserver(this))
    }

    fun requestPermissions(): Job {
        // Launched on GlobalScope, so the coroutine is not tied to the activity's lifecycle, and
        // the returned Job is the only handle for cancelling it.
        return GlobalScope.launch(Dispatchers.Main, CoroutineStart.DEFAULT) {
            RequestPermissionsCoroutine(this@SplashActivity).run()
        }
    }

}
