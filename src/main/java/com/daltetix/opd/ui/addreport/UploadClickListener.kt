/*
 * Starts an upload of the selected file on click, but only when the fragment's validation check
 * passes.
 */
package com.daltetix.opd.ui.addreport

import android.view.View

internal class UploadClickListener(private val fragment: AddPrescriptionFragment) :
    View.OnClickListener {
    override fun onClick(v: View) {
        if (fragment.validateFileSelected()) fragment.prepareUpload(fragment.getSelectedFilePath())

    }
}
