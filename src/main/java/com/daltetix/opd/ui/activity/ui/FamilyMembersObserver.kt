/*
 * Applies family member Resource updates from LiveData to a PatientProfileViewFragment by status.
 * Each status sets the members RecyclerView's visibility, the fragment's isLoaded flag and its
 * familyMembersList. A successful non-empty response is stored in familyMembersRes and filtered
 * into the list the adapter shows, while empty or missing data hides the list. A later error
 * clears and hides the list only when no successful response was stored, so earlier members stay
 * visible.
 */
package com.daltetix.opd.ui.activity.ui

import android.view.View
import androidx.lifecycle.Observer
import com.daltetix.opd.R
import com.daltetix.opd.api.model.FamilyMembersList
import com.daltetix.opd.api.model.FamilyMembersRes
import com.daltetix.opd.api.model.Resource
import com.daltetix.opd.api.model.ResponseStatus

internal class FamilyMembersObserver(val fragment: PatientProfileViewFragment) : Observer<Resource<FamilyMembersRes>> {
    override fun onChanged(value: Resource<FamilyMembersRes>) {
        updateFamilyMembers(value)
    }

    fun updateFamilyMembers(resource: Resource<FamilyMembersRes>) {
        if (resource.status == ResponseStatus.DATA_EMPTY) {
            fragment.binding.rvMembersList.visibility = View.GONE
        } else if (resource.status == ResponseStatus.SUCCESS) {
            fragment.isLoaded = false
            if (resource.data != null) {
                // The !! throws when data is present but familyMemberList is null. If every member
                // is inactive, the view is still shown, with an empty list.
                if (resource.data?.familyMemberList!!.isNotEmpty()) {
                    fragment.binding.rvMembersList.visibility = View.VISIBLE
                    fragment.familyMembersRes = resource.data
                    fragment.binding.rvMembersList.adapter = fragment.adapter
                    // Only members with the active status are listed
                    fragment.familyMembersList.clear()
                    resource.data?.familyMemberList!!.let { list ->
                        for (familyMemberList: FamilyMembersList in list) {
                            // Status is compared with the localized R.string.active text;
                            // requireActivity throws if the fragment is detached.
                            if (familyMemberList.status == fragment.requireActivity().getString(
                                    R.string.active
                                )
                            ) {
                                // Matching members are appended to the fragment's list, which is
                                // cleared before each successful response is applied.
                                fragment.familyMembersList.add(familyMemberList)
                            }
                        }
                    }
                    fragment.adapter?.notifyDataSetChanged()
                    return
                }
            }
            fragment.binding.rvMembersList.visibility = View.GONE

        } else if (resource.status == ResponseStatus.LOADING) {
            // isLoaded is true only while loading; every other handled status except DATA_EMPTY
            // sets it to false.
            fragment.isLoaded = true
            fragment.binding.rvMembersList.visibility = View.GONE
        } else if (resource.status == ResponseStatus.ERROR) {
            fragment.isLoaded = false
            if (fragment.familyMembersRes == null) {
                fragment.familyMembersList.clear()
                fragment.binding.rvMembersList.visibility = View.GONE
            }
        }
    }
}
