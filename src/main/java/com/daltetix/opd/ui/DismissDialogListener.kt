/*
 * Dialog button listener that dismisses the reports fragment's share dialog, when one is set.
 */
package com.daltetix.opd.ui

import android.content.DialogInterface

class DismissDialogListener(private val fragment: ReportsFragment) : DialogInterface.OnClickListener {
    override fun onClick(dialogInterface: DialogInterface?, i: Int) {
        fragment.shareDialog?.dismiss()
    }
}
