package com.daltetix.opd.ui.adapter

import android.view.View
import androidx.appcompat.app.m

class DialogDismissClickListener(
    private val dialog: m?
) : View.OnClickListener {

    override fun onClick(view: View) {
        // A null dialog makes this click a no-op.
        dialog?.dismiss()
    }
}
