/*
 * Click listener that dismisses whatever dialog the shared reference holds at click time, so the
 * dialog can be assigned after construction.
 */
package com.daltetix.opd.ui.activity.ui.consultation

import android.view.View
import kotlin.jvm.internal.Ref
import androidx.appcompat.app.AlertDialog

private class DismissDialogClickListener(private val dialogRef: Ref.ObjectRef<AlertDialog?>) : View.OnClickListener
{
    override fun onClick(v: View?)
    {
        dialogRef.element?.dismiss()
    }
}
