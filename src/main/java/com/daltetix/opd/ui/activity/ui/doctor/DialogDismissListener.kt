package com.daltetix.opd.ui.activity.ui.doctor

import android.view.View
import androidx.appcompat.app.m

/**
 * This closes the held dialog on any click.
 */
internal class DialogDismissListener(private val dialog: m) : View.OnClickListener {

    override fun onClick(v: View?) {
        dialog.dismiss()
    }
}
