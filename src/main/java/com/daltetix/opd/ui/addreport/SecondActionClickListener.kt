/*
 * Click listener that forwards every click to the fragment's startPdfPicker, ignoring the view.
 */
package com.daltetix.opd.ui.addreport

import android.view.View

internal class SecondActionClickListener(
    private val fragment: AddNewReportFragment
) : View.OnClickListener {

    override fun onClick(v: View?) {
        fragment.startPdfPicker()
    }
}
