/*
 * Moves the single family-member selection to the tapped radio button and reports it through the
 * adapter's onMemberSelected.
 */
package com.daltetix.opd.ui.adapter

import android.view.View
import android.widget.RadioButton
import com.daltetix.opd.api.model.FamilyMembersList

internal class MemberClickListener(private val adapter: FamilyMemberAdapter,
                                   private val member: FamilyMembersList) : View.OnClickListener {
    override fun onClick(v: View?) {
        // This listener is set on each row's memberRadioButton, so the clicked view is a
        // RadioButton.
        val rb = v as RadioButton
        // The earlier button is cleared only when a different row was tapped.
        if (adapter.checkedButton != null && adapter.checkedButton != rb) {
            adapter.checkedButton?.isChecked = false
        }
        adapter.checkedButton = rb
        rb.isChecked = true
        // The tapped member alone is kept checked, so a rebound row shows it again.
        adapter.currentList.forEach { it.isChecked = false }
        member.isChecked = true
        member.actionType = "selected_member"
        adapter.onMemberSelected?.invoke(member, adapter.checkedButton!!)
    }
}
