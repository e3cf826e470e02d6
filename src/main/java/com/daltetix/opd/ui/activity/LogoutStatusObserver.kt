/*
 * Observes a logout result and acts only on SUCCESS. It then emits a logout socket event, clears
 * all default shared preferences, starts LoginWithEmailActivity in a new task, cancels the dialog
 * held in dialogRef and finishes HomeActivity. A null value or any other status is ignored.
 */
package com.daltetix.opd.ui.activity

import android.content.Intent
import android.preference.PreferenceManager
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Observer
import com.daltetix.opd.api.model.Resource
import com.daltetix.opd.api.model.ResponseStatus
import kotlin.jvm.internal.Ref

class LogoutStatusObserver<T>(
    private val activity: HomeActivity,
    private val dialogRef: Ref.ObjectRef<T>
): Observer<Resource<String>> {
    override fun onChanged(t: Resource<String>?) {
        handleLogoutResult(t)
    }


    fun handleLogoutResult(it: Resource<String>?) {
        if (it?.status == ResponseStatus.SUCCESS) {
            activity.socketManager.emit("logout", null)

            PreferenceManager.getDefaultSharedPreferences(activity).edit()
                .clear().apply()

            Intent(activity, LoginWithEmailActivity::class.java).apply {
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                // CLEAR_TASK is combined with NEW_TASK so the old task is cleared.
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                activity.startActivity(this)
                (dialogRef.element as AlertDialog?)?.cancel()
                activity.finish()
            }
        }

    }
}
