/*
 * Clears validation errors on the refund dialog's remarks field while the user types. Every
 * callback looks up etRemarks and iTvRemark in the dialog view again.
 */
package com.daltetix.opd.ui.activity.ui.ui.refund

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import com.google.android.material.textfield.TextInputLayout
import com.daltetix.opd.R

class RefundStatusRemarkTextWatcher(private val dialogView: View) : TextWatcher {
    /**
     * After any change, even deleting everything, the field's error is cleared and its background
     * is reset to bg_searchview_round.
     */
    override fun afterTextChanged(s: Editable?) {
        (dialogView.findViewById<View>(R.id.etRemarks) as AppCompatEditText).error = null
        (dialogView.findViewById<View>(R.id.etRemarks) as AppCompatEditText).setBackgroundResource(R.drawable.bg_searchview_round)
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // The layout's error is cleared only for non-empty text, so emptying the field leaves the
        // error on iTvRemark.
        if ((dialogView.findViewById<View>(R.id.etRemarks) as AppCompatEditText).text.toString().isNotEmpty()) {
            (dialogView.findViewById<View>(R.id.iTvRemark) as TextInputLayout).error = null
            (dialogView.findViewById<View>(R.id.etRemarks) as AppCompatEditText).error = null

        }
    }
}
