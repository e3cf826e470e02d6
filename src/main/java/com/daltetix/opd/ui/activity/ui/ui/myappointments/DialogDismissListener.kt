/*
 * Dismisses the dialog held in the shared reference; element must be set before any click, or !!
 * throws.
 */
package com.daltetix.opd.ui.activity.ui.ui.myappointments

import android.view.View
import kotlin.jvm.internal.Ref
import androidx.appcompat.app.AlertDialog

internal class DialogDismissListener(private val dialogRef: Ref.ObjectRef<AlertDialog>) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialogRef.element!!.dismiss()
    }
}
