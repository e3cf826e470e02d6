/*
 * Click listener that forwards every click to the fragment's startImagePicker, ignoring the view.
 */
package com.daltetix.opd.ui.addreport

import android.view.View

internal class ActionClickListener(
    private val fragment: AddNewReportFragment
) : View.OnClickListener {

    override fun onClick(v: View?) {
        fragment.startImagePicker()
    }
}
