/*
 * Forwards a click on its view to the fragment's showUploadDialog.
 */
package com.daltetix.opd.ui.addreport

import android.view.View

internal class BackClickListener(private val fragment: AddNewReportFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        fragment.showUploadDialog()
    }
}
