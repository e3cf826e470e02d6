/*
 * Marks the row's family member with actionType view_family_member_permission and passes it to the
 * adapter's clickCallback, doing nothing else when it is null.
 */
package com.daltetix.opd.ui.adapter

import android.view.View
import com.daltetix.opd.api.model.FamilyMembersList

internal class FamilyMemberPermissionViewListener(
    private val adapter: FamilyMembersAdapter,
    private val member: FamilyMembersList
) : View.OnClickListener {
    override fun onClick(view: View) {
        member.actionType = "view_family_member_permission"
        adapter.clickCallback?.invoke(member)
    }
}
