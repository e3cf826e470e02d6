/*
 * On any focus change, gained or lost, clears the remarks errors and restores the field's rounded
 * background.
 */
package com.daltetix.opd.ui.activity.ui.ui.refund

import android.view.View
import com.daltetix.opd.R

internal class RemarksFocusListener(private val fragment: RefundStatusFragment) : View.OnFocusChangeListener {
    override fun onFocusChange(view: View, hasFocus: Boolean) {
        fragment.binding.iTvRemark.error = null
        fragment.binding.etRemarks.error = null
        fragment.binding.etRemarks.setBackgroundResource(R.drawable.bg_searchview_round)
    }

}
