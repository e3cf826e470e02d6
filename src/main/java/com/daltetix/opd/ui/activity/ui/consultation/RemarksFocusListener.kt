/*
 * On any focus change of the remark field, gained or lost, clears the errors on both the input
 * layout and the text field and restores the field's round background.
 */
package com.daltetix.opd.ui.activity.ui.consultation

import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import com.google.android.material.textfield.TextInputLayout
import com.daltetix.opd.OpdViewIds
import com.daltetix.opd.R

internal class RemarksFocusListener(private val dialogView: View) : View.OnFocusChangeListener {
    override fun onFocusChange(view: View, p1: Boolean) {
        dialogView.findViewById<TextInputLayout>(OpdViewIds.iTvRemark).error = null
        dialogView.findViewById<AppCompatEditText>(OpdViewIds.etRemarks).error = null
        dialogView.findViewById<AppCompatEditText>(OpdViewIds.etRemarks).setBackgroundResource(R.drawable.bg_searchview_round)
    }
}
