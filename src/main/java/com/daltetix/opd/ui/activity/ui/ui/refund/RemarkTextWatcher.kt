/*
 * Clears the remark field's error state as the user types in the refund dialog. Errors are dropped
 * once the field holds text, and after every edit the field's own error is cleared and its round
 * background restored.
 */
package com.daltetix.opd.ui.activity.ui.ui.refund

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import com.google.android.material.textfield.TextInputLayout
import com.daltetix.opd.OpdViewIds
import com.daltetix.opd.R

class RemarkTextWatcher(private val dialogView: View) : TextWatcher {
    override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

    override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
        val text = dialogView.findViewById<AppCompatEditText>(OpdViewIds.etRemarks).text.toString()
        // Only non-empty text clears the TextInputLayout error, so deleting back to empty leaves
        // an existing error shown.
        if (text.isNotEmpty()) {
            dialogView.findViewById<TextInputLayout>(OpdViewIds.iTvRemark).error = null
            dialogView.findViewById<AppCompatEditText>(OpdViewIds.etRemarks).error = null
        }

    }

    override fun afterTextChanged(p0: Editable?) {
        dialogView.findViewById<AppCompatEditText>(OpdViewIds.etRemarks).error = null
        dialogView.findViewById<AppCompatEditText>(OpdViewIds.etRemarks)
            .setBackgroundResource(R.drawable.bg_searchview_round)
    }
}
