/*
 * Handles a click by asking the prescription fragment to open its image picker.
 */
package com.daltetix.opd.ui.addreport

import android.view.View

internal class CancelClickListener(private val fragment: AddPrescriptionFragment) :
    View.OnClickListener {
    override fun onClick(v: View) {
        fragment.openImagePicker()

    }
}
