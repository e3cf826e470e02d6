/*
 * Finishes a logout once the logout Resource reports success. It clears the default shared
 * preferences, opens LoginWithEmailActivity in a fresh task, cancels the dialog held in dialogRef
 * and finishes OPDWebViewActivity. Null and all other statuses are ignored.
 */
package com.daltetix.opd.ui.activity

import android.content.Intent
import android.preference.PreferenceManager
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Observer
import com.daltetix.opd.api.model.Resource
import com.daltetix.opd.api.model.ResponseStatus

class LogoutObserver(val activity: OPDWebViewActivity, private val dialogRef: kotlin.jvm.internal.Ref.ObjectRef<AlertDialog>) : Observer<Resource<String>?> {
  override fun onChanged(t: Resource<String>?) {
    when (t?.status) {
      ResponseStatus.SUCCESS -> {
        val pref = PreferenceManager.getDefaultSharedPreferences(activity)
        pref.edit().clear().apply()
        val intent = Intent(activity, LoginWithEmailActivity::class.java)
        // Together these flags clear the existing task, so back navigation cannot return to
        // screens from the logged-out session.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        activity.startActivity(intent)
        // If dialogRef holds no dialog, nothing is cancelled and the logout still completes.
        dialogRef.element?.cancel()

        activity.finish()
      }
      else -> {}
    }
  }
}
