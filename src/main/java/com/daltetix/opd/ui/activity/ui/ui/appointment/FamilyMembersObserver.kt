/*
 * Turns the states of the family-member fetch into the list shown by AppointmentStep2Fragment.
 * Loading hides the list and sets the fragment's loading flag. Success prepends a Self entry,
 * appends only members whose status equals the localized active text, and checks the radio that
 * matches the fragment's thirdParam. Error falls back to a Self-only list when nothing was loaded
 * before. Every change goes to the fragment's shared familyMembersList and is followed by
 * notifyDataSetChanged on its adapter.
 */
package com.daltetix.opd.ui.activity.ui.ui.appointment

import android.preference.PreferenceManager
import android.view.View
import androidx.lifecycle.Observer
import com.daltetix.opd.R
import com.daltetix.opd.api.model.FamilyMembersList
import com.daltetix.opd.api.model.FamilyMembersRes
import com.daltetix.opd.api.model.Resource
import com.daltetix.opd.api.model.ResponseStatus

internal class FamilyMembersObserver(fragment: AppointmentStep2Fragment) : Observer<Resource<FamilyMembersRes?>?> {
    private val fragment: AppointmentStep2Fragment

    init {
        this.fragment = fragment
    }

    override fun onChanged(familyMembersResource: Resource<FamilyMembersRes?>?) {
        // A null resource is ignored.
        familyMembersResource?.let { handleFamilyMembersResult(it) }
    }

    fun handleFamilyMembersResult(familyMembersResource: Resource<FamilyMembersRes?>) {
        if (familyMembersResource.status == ResponseStatus.DATA_EMPTY) {
            fragment.binding.rvMembersList.setVisibility(View.GONE)
        } else if (familyMembersResource.status == ResponseStatus.SUCCESS) {
            fragment.loading = false
            if (familyMembersResource.data == null) {
                fragment.binding.rvMembersList.setVisibility(View.GONE)
            } else {
                fragment.binding.rvMembersList.setVisibility(View.VISIBLE)
                fragment.familyMembers = familyMembersResource.data
                fragment.binding.rvMembersList.setAdapter(fragment.adapter)
                // The Self entry has id 0 and an empty status, and it is added directly without
                // passing the active filter below.
                val familyMembersList = FamilyMembersList(
                    0,
                    "Self",
                    "", null, null, null, null, null, null, "", -1, "", false, null
                )
                fragment.familyMembersList.add(0, familyMembersList)
                val familyMembers: List<FamilyMembersList> =
                    familyMembersResource.data.familyMemberList!!
                if (familyMembers.isNotEmpty()) {
                    val size = familyMembers.size
                    for (i in 0 until size) {
                        // Status is compared with the localized active string, so a member is kept
                        // only when the server value equals that text exactly.
                        if (familyMembers[i].status == fragment.requireActivity()
                                .getString(R.string.active)
                        ) {
                            fragment.familyMembersList.add(familyMembers[i])
                        }
                    }
                    fragment.adapter?.notifyDataSetChanged()
                    // Same -1 sentinel as in the fragment: -1 skips preselection entirely.
                    if (fragment.thirdParam == null || fragment.thirdParam != -1) {
                        // Check Self when the stored socket id matches, otherwise the member with the passed id
                        for (i in 0 until fragment.familyMembersList.size) {
                            // This check does not depend on i, so it decides on the first pass:
                            // when the stored socket_id equals thirdParam, Self at index 0 is
                            // checked. Otherwise the loop checks the first member whose id equals
                            // thirdParam. Example: a thirdParam of 7 with a member of id 7 at
                            // index 3 checks index 3, and a thirdParam of 0 checks Self, whose id
                            // is 0.
                            if (PreferenceManager.getDefaultSharedPreferences(fragment.context)
                                    .getInt("socket_id", -1)
                                == fragment.thirdParam
                            ) {
                                fragment.familyMembersList[0].isChecked = true
                                break
                            }
                            if (fragment.thirdParam == fragment.familyMembersList.get(i).id) {
                                fragment.familyMembersList[i].isChecked = true
                                break
                            }
                        }
                    }
                }
                fragment.adapter?.notifyDataSetChanged()
            }
        } else if (familyMembersResource.status == ResponseStatus.LOADING) {
            fragment.loading = true
            fragment.binding.rvMembersList.setVisibility(View.GONE)
        } else if (familyMembersResource.status == ResponseStatus.ERROR) {
            fragment.loading = false
            // Data from an earlier success is kept on error; the list is emptied and hidden only
            // when there is no prior data.
            if (fragment.familyMembers == null) {
                fragment.familyMembersList.clear()
                fragment.binding.rvMembersList.setVisibility(View.GONE)
            }
            // With an empty list, shows a single Self row, so the step still offers one choice
            // after a failed fetch.
            if (fragment.familyMembersList.size == 0) {
                val familyMembersList = FamilyMembersList(
                    0,
                    "Self",
                    "",
                    null, null, null, null, null, null, "", -1, "", false, null
                )
                fragment.binding.rvMembersList.setVisibility(View.VISIBLE)
                fragment.familyMembers = null
                fragment.binding.rvMembersList.setAdapter(fragment.adapter)
                fragment.familyMembersList.add(0, familyMembersList)
                fragment.adapter?.notifyDataSetChanged()
            }
        }
    }
}
