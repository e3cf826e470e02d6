/*
 * Stateless dialog button handler that only closes the dialog, shared as a singleton.
 */
package com.daltetix.opd.ui.activity

import android.content.DialogInterface

internal object DismissDialogListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }
}
