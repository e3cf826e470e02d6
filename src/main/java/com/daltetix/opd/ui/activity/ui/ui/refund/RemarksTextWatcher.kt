/*
 * Clears remarks validation errors as the user types, undoing what RejectRefundClickListener sets
 * on empty input.
 */
package com.daltetix.opd.ui.activity.ui.ui.refund

import android.text.Editable
import android.text.TextWatcher
import com.daltetix.opd.R

class RemarksTextWatcher internal constructor(private val fragment: RefundStatusFragment) : TextWatcher {
    override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}

    override fun afterTextChanged(editable: Editable) {
        fragment.binding.etRemarks.error = null
        fragment.binding.etRemarks.setBackgroundResource(R.drawable.bg_searchview_round)
    }

    /**
     * The layout error is cleared only once the field holds text, so emptying it keeps an existing
     * error, while the field error is cleared on every edit.
     */
    override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {
        val reason: String = fragment.binding.etRemarks.getText().toString()
        if (reason.isNotEmpty()) {
            fragment.binding.iTvRemark.error = null
            fragment.binding.etRemarks.error = null
        }
    }

}
