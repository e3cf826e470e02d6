/*
 * Dismisses the fragment's dialog on click; dialog must be non-null, or !! throws.
 */
package com.daltetix.opd.ui.addreport

import android.view.View

internal class DismissDialogClickListener(
    private val fragment: AddNewReportFragment
) : View.OnClickListener {

    override fun onClick(v: View?) {
        fragment.dialog!!.dismiss()
    }
}
