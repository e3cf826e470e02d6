package com.daltetix.opd.ui.activity.ui.ui.myappointments

import android.view.View
import kotlin.jvm.internal.Ref

/**
 * Dismisses whatever dialogRef holds; throws if element is still null when clicked.
 */
internal class DialogDismissListener(private val dialogRef: Ref.ObjectRef<androidx.appcompat.app.m>) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialogRef.element!!.dismiss()
    }
}
