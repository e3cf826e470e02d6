/*
 * Resets the refund remark field's error display whenever its focus changes, whether gained or
 * lost. It clears both the TextInputLayout and EditText errors and puts back the round background
 * that RefundSubmitClickListener also sets.
 */
package com.daltetix.opd.ui.activity.ui.ui.refund

import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import com.google.android.material.textfield.TextInputLayout
import com.daltetix.opd.OpdViewIds
import com.daltetix.opd.R

internal class RemarkFocusListener(
    private val dialogView: View
) : View.OnFocusChangeListener {
    override fun onFocusChange(view: View, hasFocus: Boolean) {
        dialogView.findViewById<TextInputLayout>(OpdViewIds.iTvRemark).error = null
        dialogView.findViewById<AppCompatEditText>(OpdViewIds.etRemarks).error = null
        dialogView.findViewById<AppCompatEditText>(OpdViewIds.etRemarks)
            .setBackgroundResource(R.drawable.bg_searchview_round)
    }
}
