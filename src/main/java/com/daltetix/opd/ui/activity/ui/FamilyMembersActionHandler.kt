/*
 * Routes an action on a family member to the matching method of PatientProfileViewFragment, chosen
 * by the member's actionType. It is a function object, so it can be passed wherever a
 * (FamilyMembersList) -> Unit callback is expected.
 */
package com.daltetix.opd.ui.activity.ui

import com.daltetix.opd.api.model.FamilyMembersList

class FamilyMembersActionHandler(private val owner: PatientProfileViewFragment) :
    (FamilyMembersList) -> Unit {

    override fun invoke(familyMembersItem: FamilyMembersList) {
        handleMemberAction(familyMembersItem)
    }

    private fun handleMemberAction(familyMember: FamilyMembersList) {
        // The first matching branch wins. Editing details needs login disabled and editing
        // permissions needs it enabled. isLoginEnabled is unwrapped only once the action string
        // matches. Unknown actions do nothing.
        when {
            familyMember.actionType == "edit_family_member_detail" && !familyMember.isLoginEnabled!! -> {
                owner.openEditFamilyMember(familyMember)
            }
            familyMember.actionType == "edit_family_member_permission" && familyMember.isLoginEnabled!! -> {
                owner.openPermissionEditorForMember(familyMember)
            }
            familyMember.actionType == "view_family_member_permission" -> {
                owner.openPermissionViewForMember(familyMember)
            }
            familyMember.actionType == "family_member_delink" -> {
                owner.confirmDelinkMember(familyMember)
            }
        }
    }
}
