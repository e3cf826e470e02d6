/*
 * Handles a pick in the family-member field of FamilyPermissionFragment. It finds the member whose
 * name equals the field text, stores that member's id and asks the view model for granted
 * permissions. The order of the two ids it passes depends on view mode.
 */
package com.daltetix.opd.ui.activity.ui

import android.preference.PreferenceManager
import com.daltetix.opd.ui.views.ClickToSelectEditText
import com.daltetix.opd.ui.views.SelectableItem

class FamilyMemberSelectListener(private val fragment: FamilyPermissionFragment) : ClickToSelectEditText.ItemSelectListener<SelectableItem> {
    override fun onItemSelected(item: SelectableItem?, position: Int) {
        // Negative positions are ignored, and matching goes by the field text rather than by item.
        if (position >= 0) {
            fragment.memberList?.let {
                if (it.size > 0) {
                    for (i in it.indices) {
                        val userData = it[i]
                        // Every member whose name matches is handled, so duplicate names trigger
                        // one fetch each, and the last one sets memberId.
                        if (userData.name == fragment.binding.etFamilyMember.text.toString()) {
                            fragment.memberId = userData.dataId
                            PreferenceManager.getDefaultSharedPreferences(fragment.requireActivity())
                                    .apply {
                                        val socketId = getInt("socket_id", -1)
                                        // isView must be set before a pick. In view mode patientId
                                        // goes first; otherwise memberId goes first and falls back
                                        // to the stored socket id (-1 if absent) when the matched
                                        // member has no id.
                                        if (fragment.isView!!) {
                                            fragment.viewModel.fetchGrantedPermissions(fragment?.patientId, fragment?.memberId)
                                        } else if (fragment.memberId == null) {
                                            fragment?.memberId = socketId
                                            fragment.viewModel.fetchGrantedPermissions(fragment?.memberId, fragment?.patientId)
                                        } else {
                                            fragment.viewModel.fetchGrantedPermissions(fragment?.memberId, fragment?.patientId)
                                        }
                                    }
                        }
                    }
                }
            }
        }
    }

}
