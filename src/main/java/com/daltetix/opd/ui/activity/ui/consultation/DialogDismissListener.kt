package com.daltetix.opd.ui.activity.ui.consultation

import android.view.View

/**
 * Keeps the dialog given at construction; with null, clicks do nothing.
 */
private class DialogDismissListener(private val dialog: androidx.appcompat.app.m?) : View.OnClickListener
{

    override fun onClick(v: View?)
    {
        dialog?.dismiss()
    }
}
