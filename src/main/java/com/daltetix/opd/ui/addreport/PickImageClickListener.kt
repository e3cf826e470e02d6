/*
 * Handles a click by showing the prescription fragment's upload dialog.
 */
package com.daltetix.opd.ui.addreport

import android.view.View

internal class PickImageClickListener(private val fragment: AddPrescriptionFragment) :
    View.OnClickListener {
    override fun onClick(v: View) {
        fragment.showUploadDialog()
    }
}
