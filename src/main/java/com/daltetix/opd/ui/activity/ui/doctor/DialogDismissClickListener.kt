package com.daltetix.opd.ui.activity.ui.doctor

import android.view.View
import androidx.appcompat.app.m

internal class DialogDismissClickListener(private val dialog: m) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.dismiss()
    }

}
