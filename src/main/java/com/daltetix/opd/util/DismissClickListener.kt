/*
 * Click listener that dismisses its AlertDialog; showMessageDialog attaches one to its button.
 */
package com.daltetix.opd.util

import android.view.View
import androidx.appcompat.app.AlertDialog

internal class DismissClickListener(private val dialog: AlertDialog) : View.OnClickListener {

    override fun onClick(v: View) {
        dialog.dismiss()
    }

}
