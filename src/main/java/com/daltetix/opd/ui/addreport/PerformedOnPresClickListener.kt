/*
 * On click, finds the prescription date container in the binding root, then the date field inside
 * it, so the id lookup is scoped to that container, and opens the fragment's date picker for the
 * field.
 */
package com.daltetix.opd.ui.addreport

import android.view.View
import android.widget.RelativeLayout
import com.daltetix.opd.OpdViewIds
import com.daltetix.opd.ui.views.ClickToSelectEditText

internal class PerformedOnPresClickListener(
    private val fragment: AddNewReportFragment
) : View.OnClickListener {

    override fun onClick(v: View?) {
        val root = fragment.binding.root
        val dateView = root.findViewById<RelativeLayout>(OpdViewIds.etPerformedOnPres)
        val tvDate = dateView.findViewById<ClickToSelectEditText>(OpdViewIds.etPerformedOnTvPresTv)
        fragment.showDatePicker(tvDate)
    }
}
