/*
 * Dismisses the dialog held in the Ref on click. The Ref lets the dialog be assigned after the
 * listener is created, and an empty Ref does nothing.
 */
package com.daltetix.opd.ui.activity.ui

import android.app.Dialog
import android.view.View
import kotlin.jvm.internal.Ref

class DismissDialogListener(private val dialogHolder: Ref.ObjectRef<Dialog?>) : View.OnClickListener {

    override fun onClick(view: View?) {
        dialogHolder.element?.dismiss()
    }
}
