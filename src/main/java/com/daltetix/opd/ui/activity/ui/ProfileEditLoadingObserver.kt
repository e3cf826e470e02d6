/*
 * Shows PatientProfileEditScreen's progress container while the loading LiveData is true, and
 * hides it for false or null.
 */
package com.daltetix.opd.ui.activity.ui

import android.view.View
import androidx.lifecycle.Observer

class ProfileEditLoadingObserver(
    private val screen: PatientProfileEditScreen
) : Observer<Boolean> {
    override fun onChanged(aBoolean: Boolean?) {

        if (aBoolean == true) {
            screen.binding.progressContainer.visibility = View.VISIBLE
        } else {
            screen.binding.progressContainer.visibility = View.GONE
        }
    }

}
