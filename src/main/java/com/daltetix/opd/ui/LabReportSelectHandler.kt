/*
 * Handles a tapped lab report. Users whose stored role equals defaultType download it through the
 * fragment's view model, and every other role gets the fragment's share dialog.
 */
package com.daltetix.opd.ui

import android.preference.PreferenceManager
import com.daltetix.opd.api.model.LabReport
import com.daltetix.opd.util.Constants

internal class LabReportSelectHandler(private val fragment: ReportsFragment) :
        ((LabReport) -> Unit) {
    override fun invoke(it: LabReport) {
        onLabReportSelected(it)
    }

    private fun onLabReportSelected(it: LabReport) {
        // The role is read from default shared preferences on each tap, and a missing key reads as
        // 0.
        if (PreferenceManager.getDefaultSharedPreferences(fragment.context)
                        .getInt(Constants.Keys.roleTypeKey, 0) == Constants.Keys.defaultType
        ) {
            fragment.viewModel.downloadReport(it.id!!)
        } else {
            fragment.showShareDialog(it, null)
        }
    }
}
