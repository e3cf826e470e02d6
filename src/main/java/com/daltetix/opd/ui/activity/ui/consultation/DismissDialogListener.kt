package com.daltetix.opd.ui.activity.ui.consultation

import android.view.View

/**
 * With a null reference the click does nothing.
 */
internal class DismissDialogListener(private val dialog: androidx.appcompat.app.m?) : View.OnClickListener {
    override fun onClick(p0: View?) {
        dialog?.dismiss()
    }
}
