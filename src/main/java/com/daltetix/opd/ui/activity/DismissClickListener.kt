/*
 * Click handler that dismisses the AlertDialog it holds, whatever view was clicked.
 */
package com.daltetix.opd.ui.activity

import android.view.View

internal class DismissClickListener(private val dialog: androidx.appcompat.app.AlertDialog) : View.OnClickListener {
    override fun onClick(view: View) {
        dialog.dismiss()
    }
}
