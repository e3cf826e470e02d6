/*
 * Dismisses the given dialog on click; the dialog must be non-null, as the !! throws otherwise.
 */
package com.daltetix.opd.ui.activity.ui.ui.myappointments

import android.view.View
import androidx.appcompat.app.AlertDialog

internal class OptionalDialogDismissListener(
    private val dialog: AlertDialog?,
) : View.OnClickListener {

    override fun onClick(v: View?) {
        dialog!!.dismiss()
    }
}
