/*
 * Passes a click to the adapter's onItemClick with its prescription. Its View parameter is
 * non-null, unlike the sibling listeners.
 */
package com.daltetix.opd.ui.adapter

import android.view.View
import com.daltetix.opd.api.model.Prescription

class PrescriptionCardClickListener(
        private val adapter: PrescriptionAdapter,
        private val prescription: Prescription
) : View.OnClickListener {
    override fun onClick(view: View) {
        adapter.onItemClick?.invoke(prescription)
    }
}
