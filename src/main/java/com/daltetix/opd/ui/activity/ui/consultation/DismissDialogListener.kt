/*
 * Click listener that dismisses the given dialog; with a null dialog a click does nothing.
 */
package com.daltetix.opd.ui.activity.ui.consultation

import android.view.View
import androidx.appcompat.app.AlertDialog

internal class DismissDialogListener(private val dialog: AlertDialog?) : View.OnClickListener {
    override fun onClick(p0: View?) {
        dialog?.dismiss()
    }
}
