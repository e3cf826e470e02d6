/*
 * Switches the add-report form between its lab report and prescription sections when the
 * report-type radio group changes. The checked button's section becomes visible and the other is
 * set to GONE. Fonts mark the choice: the checked button gets roboto_regular and the unchecked one
 * roboto_light.
 */
package com.daltetix.opd.ui.addreport

import android.graphics.Typeface
import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.core.content.res.ResourcesCompat
import com.daltetix.opd.R

internal class ReportTypeCheckedListener(private val fragment: AddNewReportFragment) :
    RadioGroup.OnCheckedChangeListener {
    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        // Looks up the checked view from the binding root; a checked id other than the two report
        // buttons changes nothing.
        val radioButton = fragment.binding.root.findViewById<View>(checkedId) as RadioButton
        val boxBlueTypeFace: Typeface?
        val blueBoldTypeface: Typeface?
        if (radioButton.id == R.id.rbLabReport) {
            fragment.binding.layoutReportTypeLabReport.visibility = View.VISIBLE
            fragment.binding.layoutReportTypePrescription.visibility = View.GONE

            boxBlueTypeFace = if (fragment.context != null) ResourcesCompat.getFont(fragment.requireActivity(), R.font.roboto_regular) else null
            fragment.binding.rbLabReport.typeface = boxBlueTypeFace

            blueBoldTypeface = if (fragment.requireContext() != null) ResourcesCompat.getFont(fragment.requireActivity(), R.font.roboto_light) else null
            fragment.binding.rbPrescription.typeface = blueBoldTypeface

        } else if (radioButton.id == R.id.rbPrescription) {
            fragment.binding.layoutReportTypeLabReport.visibility = View.GONE
            fragment.binding.layoutReportTypePrescription.visibility = View.VISIBLE

            boxBlueTypeFace = if (fragment.requireContext() != null) ResourcesCompat.getFont(fragment.requireActivity(), R.font.roboto_light) else null
            blueBoldTypeface = if (fragment.context != null) ResourcesCompat.getFont(fragment.requireActivity(), R.font.roboto_regular) else null
            fragment.binding.rbPrescription.typeface = blueBoldTypeface
            fragment.binding.rbLabReport.typeface = boxBlueTypeFace

        }

    }
}
