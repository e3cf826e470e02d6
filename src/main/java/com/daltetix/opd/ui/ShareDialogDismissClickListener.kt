package com.daltetix.opd.ui

import android.view.View

/**
 * Click listener that dismisses the share dialog of [owner]
 */
internal class ShareDialogDismissClickListener(private val owner: ReportsFragment) : View.OnClickListener {
    /**
     * Does nothing when the owner has no share dialog.
     */
    override fun onClick(v: View) {
        owner.shareDialog?.dismiss()
    }
}
