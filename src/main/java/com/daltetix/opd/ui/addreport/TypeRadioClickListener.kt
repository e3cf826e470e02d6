/*
 * On click, reads the checked report-type button and uploads the fragment's selected file once
 * that type's form check passes: isUploadFormValid for lab reports, isPrescriptionFormValid for
 * prescriptions.
 */
package com.daltetix.opd.ui.addreport

import android.view.View
import android.widget.RadioGroup
import com.daltetix.opd.OpdViewIds
import com.daltetix.opd.R

internal class TypeRadioClickListener(
    private val fragment: AddNewReportFragment
) : View.OnClickListener {

    override fun onClick(v: View?) {
        val root = fragment.requireView()
        val radioGroup = root.findViewById<RadioGroup>(OpdViewIds.typeRadioGroup)
        val selectedId = radioGroup.checkedRadioButtonId
        // RadioGroup returns -1 when nothing is checked, so no upload starts; other ids fall
        // through the when without action.
        if (selectedId == -1) return

        when (selectedId) {
            R.id.rbLabReport -> {
                if (fragment.isUploadFormValid()) {
                    fragment.validateAndUploadSelected(fragment.selectedFilePath)
                }
            }
            R.id.rbPrescription -> {
                if (fragment.isPrescriptionFormValid()) {
                    fragment.validateAndUploadSelected(fragment.selectedFilePath)
                }
            }
        }
    }
}
