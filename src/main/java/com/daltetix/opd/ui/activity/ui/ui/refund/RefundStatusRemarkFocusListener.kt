/*
 * Resets the remark field's validation display on focus moves, restoring the round background
 * after clearing errors. Each call looks the views up again in dialogView rather than caching
 * them.
 */
package com.daltetix.opd.ui.activity.ui.ui.refund

import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import com.google.android.material.textfield.TextInputLayout
import com.daltetix.opd.R

/**
 * dialogView must hold iTvRemark as a TextInputLayout and etRemarks as an AppCompatEditText, or
 * the casts throw.
 */
internal class RefundStatusRemarkFocusListener(private val dialogView: View) : View.OnFocusChangeListener {
    /**
     * Clears both error marks on any focus change, gained or lost.
     */
    override fun onFocusChange(view: View, hasFocus: Boolean) {
        (dialogView.findViewById<View>(R.id.iTvRemark) as TextInputLayout).error = null
        (dialogView.findViewById<View>(R.id.etRemarks) as AppCompatEditText).error = null
        (dialogView.findViewById<View>(R.id.etRemarks) as AppCompatEditText).setBackgroundResource(R.drawable.bg_searchview_round)

    }
}
