/*
 * Handles a click by asking the fragment to open its document picker.
 */
package com.daltetix.opd.ui.addreport

import android.view.View

internal class PreviewClickListener(private val fragment: AddPrescriptionFragment) :
    View.OnClickListener {
    override fun onClick(v: View) {
        fragment.openDocumentPicker()

    }
}
