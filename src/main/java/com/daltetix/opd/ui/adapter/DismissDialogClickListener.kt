/*
 * Dismisses the given dialog on click; with a null dialog the click does nothing.
 */
package com.daltetix.opd.ui.adapter

import android.view.View

internal class DismissDialogClickListener constructor(
    private val dialog: androidx.appcompat.app.AlertDialog?
): View.OnClickListener {

    override fun onClick(v: View) {
        dialog?.dismiss()
    }

}
