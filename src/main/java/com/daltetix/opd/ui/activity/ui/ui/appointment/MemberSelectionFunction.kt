/*
 * An adapter callback, written as a function type, that passes a row's choice to
 * DirectConsultationFragment.updateSelection. Rows with any other actionType are ignored.
 */
package com.daltetix.opd.ui.activity.ui.ui.appointment

import android.widget.RadioButton
import com.daltetix.opd.api.model.FamilyMembersList

internal class MemberSelectionFunction(
  private val owner: DirectConsultationFragment
) : (FamilyMembersList, RadioButton) -> Unit {
  override fun invoke(
    familyMembersList: FamilyMembersList,
    lastCheckedRB: RadioButton
  ) {
    if (familyMembersList.actionType == "selected_member") {
      owner.updateSelection(familyMembersList, lastCheckedRB)
    }
  }
}
