/*
 * Applies each family-member fetch result to DirectConsultationFragment. It toggles the list's
 * visibility, tracks laoding, adds active members to the shared familyMembersList and refreshes
 * the adapter. On error it keeps the earlier members if a response was received; otherwise it
 * rebuilds the list as Self alone.
 */
package com.daltetix.opd.ui.activity.ui.ui.appointment

import android.view.View
import androidx.lifecycle.Observer
import com.daltetix.opd.R
import com.daltetix.opd.api.model.FamilyMembersList
import com.daltetix.opd.api.model.FamilyMembersRes
import com.daltetix.opd.api.model.Resource
import com.daltetix.opd.api.model.ResponseStatus

internal class MembersObserver(
  private val owner: DirectConsultationFragment
) : Observer<Resource<FamilyMembersRes?>?> {
  @Override
  override fun onChanged(resource: Resource<FamilyMembersRes?>?) {
    // Null emissions are ignored.
    resource?.let { handleResource(it) }
  }

  fun handleResource(resource: Resource<FamilyMembersRes?>) {
    // Statuses are compared by identity, one branch per status; DATA_EMPTY hides the list without
    // changing laoding.
    if (resource.status === ResponseStatus.DATA_EMPTY) {
      owner.binding.rvMembersList.setVisibility(View.GONE)
    } else if (resource.status === ResponseStatus.SUCCESS) {
      owner.laoding = false
      if (resource.data == null) {
        owner.binding.rvMembersList.setVisibility(View.GONE)
      } else {
        owner.binding.rvMembersList.setVisibility(View.VISIBLE)
        owner.familyMembersResponse = resource.data
        owner.binding.rvMembersList.setAdapter(owner.membersAdapter)
        // Only active members are offered for selection
        val size = resource.data.familyMemberList!!.size
        // Members are appended after the entries already there, such as Self. familyMemberList
        // must be non-null whenever data is, or the !! throws. Status must equal the
        // R.string.active text exactly.
        var i = 0
        while (i < size) {
          if (resource.data.familyMemberList!![i].status == owner.requireActivity()
                  .getString(R.string.active)
          ) owner.familyMembersList.add(resource.data.familyMemberList!![i])
          i++
        }
        owner.membersAdapter?.notifyDataSetChanged()
      }
    } else if (resource.status === ResponseStatus.LOADING) {
      owner.laoding = true
      owner.binding.rvMembersList.setVisibility(View.GONE)
    } else if (resource.status === ResponseStatus.ERROR) {
      owner.laoding = false
      // Example: an error before any success clears the list, Self included, so the size check
      // below adds Self back. An error after a success finds familyMembersResponse set and leaves
      // the list untouched.
      if (owner.familyMembersResponse == null) {
        owner.familyMembersList.clear()
        owner.binding.rvMembersList.setVisibility(View.GONE)
      }
      // Without any members, fall back to a lone "Self" entry
      if (owner.familyMembersList.size == 0) {
        val self = FamilyMembersList(
            0, "Self", "",
            null, null, null, null,
            null, null, "", -1, "", false, null
        )
        owner.binding.rvMembersList.setVisibility(View.VISIBLE)
        owner.familyMembersResponse = null
        owner.binding.rvMembersList.setAdapter(owner.membersAdapter)
        owner.familyMembersList.add(0, self)
        owner.membersAdapter?.notifyDataSetChanged()
      }
    }
  }
}
