/*
 * Does the same as LabPickerClickListener: shows a new PickerDialog through the fragment's child
 * fragment manager.
 */
package com.daltetix.opd.ui.addreport

import android.view.View
import com.daltetix.opd.ui.dialog.PickerDialog

internal class PrescriptionPickerClickListener(
    private val fragment: AddNewReportFragment
) : View.OnClickListener {

    override fun onClick(v: View?) {
        PickerDialog.newInstance("", "").show(fragment.childFragmentManager, "")
    }
}
