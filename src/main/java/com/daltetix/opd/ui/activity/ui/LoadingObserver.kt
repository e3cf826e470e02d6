/*
 * Shows the owner's progress container while the observed value is true and removes it from layout
 * when it is false. A null value throws at the !!.
 */
package com.daltetix.opd.ui.activity.ui

import android.view.View
import androidx.lifecycle.Observer

class LoadingObserver(private val owner: PatientProfileViewFragment) : Observer<Boolean?> {
    override fun onChanged(newValue: Boolean?) {
        val view = if (newValue!!) {
            View.VISIBLE
        } else {
            View.GONE
        }

        owner.binding.progressContainer.visibility = view
    }
}
