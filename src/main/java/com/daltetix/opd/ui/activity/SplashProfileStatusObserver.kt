/*
 * Decides where the splash screen goes once the profile status arrives. onNext stores the status
 * through SplashActivity and reads the stored value back. It also reads the role type saved in
 * default shared preferences. The role picks the Draft target: the profile editor for ZERO_TYPE,
 * the web view for DEFAULT_TYPE. For both roles, Approved opens the home screen. Failures only
 * show a toast, posted to the UI thread, with the localized message or, when that is null, the
 * throwable's text.
 */
package com.daltetix.opd.ui.activity

import android.content.Intent
import android.preference.PreferenceManager
import android.widget.Toast
import com.daltetix.opd.api.model.BaseResponse
import com.daltetix.opd.api.model.ProfileStatusRes
import com.daltetix.opd.ui.activity.ui.PatientProfileScreenEditActivity
import com.daltetix.opd.util.Constants
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable

class SplashProfileStatusObserver(private val activity: SplashActivity)
    : Observer<BaseResponse<ProfileStatusRes>> {

    override fun onComplete() {}
    override fun onSubscribe(d: Disposable) {}
    override fun onError(e: Throwable) {
        activity.runOnUiThread {
            Toast.makeText(activity, e.localizedMessage ?: e.toString(), Toast.LENGTH_LONG).show()
        }
    }

    /**
     * Routes from the splash screen by role type and stored profile status; errors show a message,
     * and null data leaves the splash as is.
     */
    override fun onNext(t: BaseResponse<ProfileStatusRes>) {
        if(t?.data!=null) {
            // A missing role type reads as 0. A role that is neither ZERO_TYPE nor DEFAULT_TYPE
            // starts nothing, and the splash stays.
            val roleType = PreferenceManager.getDefaultSharedPreferences(activity).getInt(Constants.Keys.roleTypeKey, 0)
            // The status is stored via setProfileStatus and read back through getProfileStatus for
            // every check below.
            SplashActivity.setProfileStatus(activity, t.data?.profile_status)

            if(roleType == Constants.Keys.ZERO_TYPE){

                // The match is case-sensitive. A status of draft in lower case fails both checks,
                // as does any status without Draft or Approved, and then the splash stays open.
                if (SplashActivity.getProfileStatus(activity).contains("Draft", false)) {

                    Intent(activity, PatientProfileScreenEditActivity::class.java).apply{

                        // The edit screen gets the stored status and REDIRECT_DASHBOARD true, and
                        // the flags start it in a new, cleared task.
                        putExtra("STATUS", SplashActivity.getProfileStatus(activity))
                        putExtra("REDIRECT_DASHBOARD", true)
                        addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                        this@SplashProfileStatusObserver.activity.startActivity(this)
                        activity.finish()
                    }
                }
                else if (SplashActivity.getProfileStatus(activity).contains("Approved", false)) {
                                        Intent(activity, HomeActivity::class.java).apply{

                                            // This branch passes the role type under roleTypeKey.
                                            // The DEFAULT_TYPE branch passes the constant under
                                            // the literal key roleType.
                                            putExtra(Constants.Keys.roleTypeKey, roleType)
                                            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                                            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                                            this@SplashProfileStatusObserver.activity.startActivity(this)
                                            activity.finish()
                                        }
                }
            }
            else if(roleType == Constants.Keys.DEFAULT_TYPE){
                SplashActivity.setProfileStatus(activity, t.data?.profile_status)


                if (SplashActivity.getProfileStatus(activity).contains("Draft", false)) {
                    // A Draft status under DEFAULT_TYPE opens the web view, not the profile
                    // editor, with the stored status and REDIRECT_DASHBOARD true.
                    Intent(activity, OPDWebViewActivity::class.java).apply{
                        putExtra("STATUS", SplashActivity.getProfileStatus(activity))
                        putExtra("REDIRECT_DASHBOARD", true)
                        addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                        this@SplashProfileStatusObserver.activity.startActivity(this)
                    }
                }
                else if (SplashActivity.getProfileStatus(activity).contains("Approved", false)) {
                    Intent(activity, HomeActivity::class.java).apply{

                        putExtra("roleType", Constants.Keys.DEFAULT_TYPE)
                        addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                        this@SplashProfileStatusObserver.activity.startActivity(this)
                    }
                }
            }

                }
            }




}
