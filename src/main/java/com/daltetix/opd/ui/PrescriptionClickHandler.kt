/*
 * Handles a click on a prescription in ReportsFragment. It reads the stored role type from default
 * shared preferences, using 0 when none is stored. defaultType users get a download through the
 * view model, and every other role gets the share dialog.
 */
package com.daltetix.opd.ui

import android.preference.PreferenceManager
import com.daltetix.opd.api.model.Prescription
import com.daltetix.opd.util.Constants

internal class PrescriptionClickHandler(private val owner: ReportsFragment) :
    (Prescription) -> Unit {
    override fun invoke(prescription: Prescription) {
        handlePrescription(prescription)
    }

    private fun handlePrescription(prescription: Prescription) {
        val preferences = PreferenceManager.getDefaultSharedPreferences(owner.context)
        val roleType = preferences.getInt(Constants.roleTypeKey, 0)
        if (roleType == Constants.defaultType)
            owner.viewModel.downloadPrescription(prescription.id!!)
        else
            owner.showShareDialog(null, prescription)
    }
}
