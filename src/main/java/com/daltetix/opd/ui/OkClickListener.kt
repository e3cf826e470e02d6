/*
 * Passes the dialog's OK press to the listener held by the given MessageDialogFragment, along with
 * that fragment.
 */
package com.daltetix.opd.ui

import android.content.DialogInterface

class OkClickListener(private val dialog: MessageDialogFragment): DialogInterface.OnClickListener{
    override fun onClick(p0: DialogInterface?, p1: Int) {
        dialog.listener.onConfirmed(dialog)
    }
}
