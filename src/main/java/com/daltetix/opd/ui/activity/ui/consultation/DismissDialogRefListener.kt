/*
 * Dismisses whatever dialog the shared reference holds at click time, so the dialog may be stored
 * after this listener is built.
 */
package com.daltetix.opd.ui.activity.ui.consultation

import android.view.View
import kotlin.jvm.internal.Ref
import androidx.appcompat.app.AlertDialog

internal class DismissDialogRefListener(private val dialogRef: Ref.ObjectRef<*>) : View.OnClickListener {
    override fun onClick(v: View?) {
        (dialogRef.element as AlertDialog?)?.dismiss()
    }
}
