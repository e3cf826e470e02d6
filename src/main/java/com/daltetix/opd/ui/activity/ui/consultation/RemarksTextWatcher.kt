/*
 * Clears the refund remark errors while the user types, finding the views in dialogView by id on
 * each call.
 */
package com.daltetix.opd.ui.activity.ui.consultation

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import com.google.android.material.textfield.TextInputLayout
import com.daltetix.opd.OpdViewIds
import com.daltetix.opd.R

internal class RemarksTextWatcher(private val dialogView: View) : TextWatcher {
    /**
     * After every edit, the field's own error is removed and its round background restored, even
     * when the text is now empty.
     */
    override fun afterTextChanged(p0: Editable?) {
        dialogView.findViewById<AppCompatEditText>(OpdViewIds.etRemarks).error = null
        dialogView.findViewById<AppCompatEditText>(OpdViewIds.etRemarks).setBackgroundResource(R.drawable.bg_searchview_round)
    }

    /**
     * The layout's message is cleared only for non-empty text, so deleting all of the text keeps
     * any message already on the layout.
     */
    override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
        val remarksTxt = dialogView.findViewById<AppCompatEditText>(OpdViewIds.etRemarks).text.toString()
        if (remarksTxt.isNotEmpty()) {
            dialogView.findViewById<TextInputLayout>(OpdViewIds.iTvRemark).error = null
            dialogView.findViewById<AppCompatEditText>(OpdViewIds.etRemarks).error = null
        }
    }

    override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

    }
}
