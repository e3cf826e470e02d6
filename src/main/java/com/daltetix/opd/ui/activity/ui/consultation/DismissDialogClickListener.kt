package com.daltetix.opd.ui.activity.ui.consultation

import android.view.View
import kotlin.jvm.internal.Ref

/**
 * Reads dialogRef at click time, so the dialog can be assigned after this listener is built.
 */
private class DismissDialogClickListener(private val dialogRef: Ref.ObjectRef<androidx.appcompat.app.m?>) : View.OnClickListener
{
    override fun onClick(v: View?)
    {
        dialogRef.element?.dismiss()
    }
}
