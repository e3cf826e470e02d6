/*
 * Dismisses the fragment's dialog on click; that dialog must be non-null by then.
 */
package com.daltetix.opd.ui.addreport

import android.view.View

internal class DialogDismissClickListener(private val fragment: AddPrescriptionFragment) :
    View.OnClickListener {
    override fun onClick(v: View) {
        fragment.dialog!!.dismiss()

    }
}
