/*
 * Handles the result Resource of a profile-edit request. Any data, whatever its text, triggers
 * screen.fetchDoctorStatus(). Otherwise a non-null message is shown as a red snackbar, and a
 * Resource with neither does nothing.
 */
package com.daltetix.opd.ui.activity.ui

import android.content.Context
import androidx.lifecycle.Observer
import com.daltetix.opd.R
import com.daltetix.opd.api.model.Resource
import com.daltetix.opd.util.DialogUtils

internal class ProfileEditMessageObserver(private val screen: PatientProfileEditScreen) :
        Observer<Resource<String>> {
        override fun onChanged(resource: Resource<String>) {
            onResourceChanged(resource)
        }

        fun onResourceChanged(resource: Resource<String>) {
            if (resource.data != null) {
                screen.fetchDoctorStatus()
            } else {
                resource.message?.let {
                    DialogUtils.showSnackbar(
                        it,
                        screen.activity as Context,
                        R.color.redColor
                    )
                }
            }
        }
    }
