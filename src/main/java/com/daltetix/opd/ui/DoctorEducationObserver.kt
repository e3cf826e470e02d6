/*
 * Routes education load results to the screen. An error status shows the message in a red snackbar
 * on the fragment's activity. A success status passes the loaded data, which may be null, to
 * DoctorEducationFragment.bindEducation. Any other status is ignored.
 */
package com.daltetix.opd.ui

import android.content.Context
import androidx.lifecycle.Observer
import com.daltetix.opd.R
import com.daltetix.opd.api.model.DoctorAccountEducation
import com.daltetix.opd.api.model.Resource
import com.daltetix.opd.api.model.ResponseStatus
import com.daltetix.opd.util.DialogUtils

internal class DoctorEducationObserver(private val fragment: DoctorEducationFragment) :
    Observer<Resource<DoctorAccountEducation>> {
    override fun onChanged(t: Resource<DoctorAccountEducation>?) {
        handleEducationResult(t!!)
    }

    private fun handleEducationResult(t: Resource<DoctorAccountEducation>) {
        if (t.status == ResponseStatus.ERROR) {
            DialogUtils.showSnackbar(t.message!!, fragment.activity as Context, R.color.redColor)
        } else if (t.status == ResponseStatus.SUCCESS) {
            fragment.bindEducation(t.data)
        }
    }
}
