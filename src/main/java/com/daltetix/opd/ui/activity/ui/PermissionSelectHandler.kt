/*
 * Callback the permission adapter invokes with a tapped item. Only items whose actionType is
 * "edit_family_member_permission" make FamilyPermissionFragment submit the current permission
 * state.
 */
package com.daltetix.opd.ui.activity.ui

import com.daltetix.opd.api.model.Permission

class PermissionSelectHandler(val fragment: FamilyPermissionFragment) : (Permission) -> Unit {
    override fun invoke(permissionItem: Permission) {
        handlePermissionItem(permissionItem)
    }

    private fun handlePermissionItem(permissionItem: Permission) {
        if (permissionItem.actionType == "edit_family_member_permission") {
            fragment.submitPermissions(permissionItem)
        }
    }
}
