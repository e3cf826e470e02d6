/*
 * Marks the row's family member with actionType family_member_delink and passes it to the
 * adapter's clickCallback, doing nothing else when the callback is null.
 */
package com.daltetix.opd.ui.adapter

import android.view.View
import com.daltetix.opd.api.model.FamilyMembersList

internal class FamilyMemberDelinkListener(
    private val adapter: FamilyMembersAdapter,
    private val member: FamilyMembersList
) : View.OnClickListener {
    override fun onClick(view: View) {
        member.actionType = "family_member_delink"
        adapter.clickCallback?.invoke(member)
    }
}
