package com.daltetix.opd.ui.activity.ui

import android.view.View

/**
 * Dismisses the given dialog on any click; the clicked view is ignored.
 */
internal class DismissClickListener(private val dialog: androidx.appcompat.app.m) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.dismiss()
    }
}
