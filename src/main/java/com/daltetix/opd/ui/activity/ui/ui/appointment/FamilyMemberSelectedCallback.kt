/*
 * Receives each radio tap from FamilyMemberAdapter and writes the choice back into
 * AppointmentStep2Fragment.
 */
package com.daltetix.opd.ui.activity.ui.ui.appointment

import android.widget.RadioButton
import com.daltetix.opd.api.model.FamilyMembersList

internal class FamilyMemberSelectedCallback(fragment: AppointmentStep2Fragment) : (FamilyMembersList, RadioButton) -> Unit {
    override fun invoke(familyMembersList: FamilyMembersList, lastCheckedRB: RadioButton) {
        onMemberSelected(familyMembersList, lastCheckedRB)
    }

    private val fragment: AppointmentStep2Fragment = fragment

    fun onMemberSelected(familyMembersList: FamilyMembersList, lastCheckedRB: RadioButton) {
        // The id is taken only for a selected_member action on a checked button, while
        // lastCheckedRadio is updated on every call.
        if (familyMembersList.actionType == "selected_member" && lastCheckedRB.isChecked) {
            fragment.selectedMemberId = familyMembersList.id
        }
        fragment.lastCheckedRadio = lastCheckedRB
    }
}
