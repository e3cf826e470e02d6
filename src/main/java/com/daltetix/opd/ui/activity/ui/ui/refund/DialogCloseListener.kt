/*
 * Dismisses the given dialog on click; with a null dialog the click does nothing.
 */
package com.daltetix.opd.ui.activity.ui.ui.refund

import android.view.View
import androidx.appcompat.app.AlertDialog

internal class DialogCloseListener(
    private val dialog: AlertDialog?
) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog?.dismiss()
    }
}
