/*
 * Dismisses the dialog held in the shared reference on click, so the reference must be filled
 * before any click.
 */
package com.daltetix.opd.ui.activity.ui.ui.refund

import android.view.View
import androidx.appcompat.app.AlertDialog
import kotlin.jvm.internal.Ref

internal class DialogDismissListener(
    private val dialogRef: Ref.ObjectRef<AlertDialog?>
) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialogRef.element!!.dismiss()
    }
}
