/*
 * Dismisses the AlertDialog held in a shared Ref on each click; a null element does nothing.
 */
package com.daltetix.opd.ui.activity.ui.consultation

import android.view.View
import androidx.appcompat.app.AlertDialog
import kotlin.jvm.internal.Ref

class NullableDialogDismissListener(private val dialogRef: Ref.ObjectRef<Any?>) : View.OnClickListener {
    override fun onClick(view: View?) {
        (dialogRef.element as AlertDialog?)?.dismiss()
    }

}
