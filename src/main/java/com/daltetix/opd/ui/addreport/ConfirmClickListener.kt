/*
 * Relays a click to the fragment's listener, and does nothing when no listener is set.
 */
package com.daltetix.opd.ui.addreport

import android.view.View

internal class ConfirmClickListener(private val fragment: AddPrescriptionFragment) :
    View.OnClickListener {
    override fun onClick(v: View) {
        fragment.listener?.onFragmentInteraction()

    }
}
