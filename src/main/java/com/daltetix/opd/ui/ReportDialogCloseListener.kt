/*
 * Dismisses the given dialog on a click. The reports fragment sets it on the image viewer's close
 * button.
 */
package com.daltetix.opd.ui

import android.view.View
import androidx.appcompat.app.AlertDialog

    internal class ReportDialogCloseListener(private val host: AlertDialog) : View.OnClickListener {

        override fun onClick(v: View) {
            host.dismiss()
        }
    }
