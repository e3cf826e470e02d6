/*
 * On click, finds the lab performed-on date field by id in the fragment's binding root and opens
 * the fragment's date picker for it.
 */
package com.daltetix.opd.ui.addreport

import android.view.View
import com.daltetix.opd.OpdViewIds
import com.daltetix.opd.ui.views.ClickToSelectEditText

internal class PerformedOnLabClickListener(
    private val fragment: AddNewReportFragment
) : View.OnClickListener {

    override fun onClick(v: View?) {
        val root = fragment.binding.root
        val tvDate = root.findViewById<ClickToSelectEditText>(OpdViewIds.etPerformedOnTvLab)
        fragment.showDatePicker(tvDate)
    }
}
