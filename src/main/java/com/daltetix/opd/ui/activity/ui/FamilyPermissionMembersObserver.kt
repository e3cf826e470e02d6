/*
 * Builds FamilyPermissionFragment's family-member picker from a LiveData Resource of members. On
 * success with at least one member, the list starts with a "Self" entry, followed only by members
 * whose canloggedInUserEditPermissions is true. That list replaces owner.memberList, and the
 * dropdown shows its first entry. Error or null resources hide the progress bar, while loading
 * ones leave it untouched.
 */
package com.daltetix.opd.ui.activity.ui

import android.preference.PreferenceManager
import android.view.View
import androidx.lifecycle.Observer
import com.daltetix.opd.api.model.FamilyMembersRes
import com.daltetix.opd.api.model.IdName
import com.daltetix.opd.api.model.Resource
import com.daltetix.opd.api.model.ResponseStatus

internal class FamilyPermissionMembersObserver(private val owner: FamilyPermissionFragment) : Observer<Resource<FamilyMembersRes?>?> {
    override fun onChanged(familyMembersResource: Resource<FamilyMembersRes?>?) {
        handleFamilyMembers(familyMembersResource)
    }

    fun handleFamilyMembers(familyMembersResource: Resource<FamilyMembersRes?>?) {
        if (familyMembersResource != null && familyMembersResource.status == ResponseStatus.SUCCESS) {
            val allMembers = familyMembersResource.data?.familyMemberList
            if (allMembers != null && allMembers.size > 0) {
                // The Self entry's id is the int saved under socket_id in the default shared
                // preferences, or -1 when that key is absent.
                val builder = IdName(PreferenceManager.getDefaultSharedPreferences(owner.requireActivity())
                    .getInt("socket_id", -1), "Self")
                val listBuilder: ArrayList<IdName> = ArrayList()
                listBuilder.add(builder)
                // Example: with member A allowed to edit and member B not, the picker holds Self
                // and then A. A null member is also skipped by the == true test.
                for (currentFamilyMember in allMembers) {
                    if (currentFamilyMember?.canloggedInUserEditPermissions == true) {
                        val idName = IdName(currentFamilyMember.id,
                                currentFamilyMember.firstName.toString() + " " + currentFamilyMember.lastName)
                        listBuilder.add(idName)
                    }
                }
                owner.memberList.clear()
                owner.memberList.addAll(listBuilder)
                owner.binding.etFamilyMember.setItems(owner.memberList)
                // Index 0 always exists because Self is added first, so Self becomes the
                // preselected text.
                owner.binding.etFamilyMember.setText(owner.memberList[0]?.name)
            }
        } else if (familyMembersResource?.status != ResponseStatus.LOADING) {
            owner.binding.llProgressBar.visibility = View.GONE
        }
    }
}
