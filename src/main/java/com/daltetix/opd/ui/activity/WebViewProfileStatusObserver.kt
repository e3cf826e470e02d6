/*
 * Acts on a profile-status reply inside the web view screen. The status is stored on the activity,
 * and Draft shows the profile-update error dialog. Approved either opens the home screen in a
 * cleared task or finishes with a result. Errors and replies without data are ignored.
 */
package com.daltetix.opd.ui.activity

import android.app.Activity
import android.content.Intent
import com.daltetix.opd.R
import com.daltetix.opd.api.model.BaseResponse
import com.daltetix.opd.api.model.ProfileStatusRes
import com.daltetix.opd.util.Constants
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable

class WebViewProfileStatusObserver(private val activity: OPDWebViewActivity) : Observer<BaseResponse<ProfileStatusRes>> {
  override fun onSubscribe(d: Disposable) {
  }

  override fun onError(e: Throwable) {
  }

  override fun onNext(response: BaseResponse<ProfileStatusRes>) {
    if (response?.data != null) {
      activity.status = response.data?.profile_status
      if (activity.status?.contains("Draft") == true) {
        val errorMsg = activity.getString(R.string.error_profile_update)
        activity.showErrorDialog(errorMsg)
      } else if (activity.status?.contains("Approved") == true) {
        // redirectDashboard must be set once an Approved status arrives. When it is false, the
        // caller gets RESULT_CANCELED with ACTIVITY_FINISHED set to FINISHED.
        if (activity.redirectDashboard!!) {
          val homeIntent = Intent(activity, HomeActivity::class.java)
          homeIntent.putExtra("email", "");
          // The role type is copied from the intent that opened the web view, defaulting to
          // defaultType.
          homeIntent.putExtra("roleType", activity.intent.getIntExtra(Constants.Keys.roleTypeKey, Constants.Keys.defaultType))
          homeIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK;
          activity.startActivity(homeIntent);
        } else {
          val returnIntent = Intent()
          returnIntent.putExtra("ACTIVITY_FINISHED", "FINISHED")
          activity.setResult(Activity.RESULT_CANCELED, returnIntent)
          activity.finish()
        }
      }
    }
  }

  override fun onComplete() {
  }
}
