/*
 * Reacts to a logout Resource from LiveData: on SUCCESS it clears the default shared preferences,
 * starts LoginWithEmailActivity as the root of a new task, cancels the dialog held in dialogRef
 * and finishes the current activity; null values and other statuses are ignored.
 */
package com.daltetix.opd.ui.activity.ui

import android.app.Dialog
import android.content.Intent
import android.preference.PreferenceManager
import androidx.lifecycle.Observer
import com.daltetix.opd.api.model.Resource
import com.daltetix.opd.api.model.ResponseStatus
import com.daltetix.opd.ui.activity.LoginWithEmailActivity
import kotlin.jvm.internal.Ref

class LogoutObserver(private val screen: PatientProfileEditScreen, private val dialogRef: Ref.ObjectRef<*>) :
    Observer<Resource<String?>> {
    override fun onChanged(resource: Resource<String?>?) {
        if (resource != null) {
            handleLogout(resource)
        }
    }

    private fun handleLogout(resource: Resource<String?>) {
        if (resource.status === ResponseStatus.SUCCESS) {

            val preferences =
                PreferenceManager.getDefaultSharedPreferences(screen.requireActivity()).edit()
            preferences.clear()
            preferences.apply()

            val intent =
                Intent(screen.requireActivity(), LoginWithEmailActivity::class.java).apply {
                    addFlags(
                        Intent.FLAG_ACTIVITY_CLEAR_TOP
                    )
                }
            // NEW_TASK together with CLEAR_TASK removes the existing back stack, so Back cannot
            // return to the signed-in screens.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)

            screen.startActivity(intent)

            // A null element skips the cancel; an element that is not a Dialog makes this cast
            // throw.
            val dialog = dialogRef.element as Dialog?
            dialog?.cancel()

            screen.requireActivity().finish()
        }
    }
}
