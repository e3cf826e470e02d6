/*
 * Click listener that dismisses the dialog it was given, doing nothing when that dialog is null.
 */
package com.daltetix.opd.ui.activity.ui.consultation

import android.view.View
import androidx.appcompat.app.AlertDialog

private class DialogDismissListener(private val dialog: AlertDialog?) : View.OnClickListener
{

    override fun onClick(v: View?)
    {
        dialog?.dismiss()
    }
}
