/*
 * Keeps the fragment's allSymptoms list in step with chip toggles, adding an item once when it is
 * selected and removing it when it is deselected.
 */
package com.daltetix.opd.ui.activity.ui.ui.appointment

import android.util.Log
import com.daltetix.opd.api.model.IdName

internal class SymptomSelectionCallback(private val fragment: AppointmentStep1Fragment) : (IdName, Boolean, Int) -> Unit {
    override fun invoke(symptom: IdName, isSelected: Boolean, position: Int) {
        updateSelection(symptom, isSelected, position)
    }

    fun updateSelection(item: IdName, isSelected: Boolean, position: Int) {
        if (isSelected) {
            // contains and remove rely on IdName equality, so the list holds no duplicates. The
            // position argument is not used.
            if (!fragment.allSymptoms.contains(item)) {
                fragment.allSymptoms.add(item)
            }
        } else {
            if (fragment.allSymptoms.contains(item)) {
                fragment.allSymptoms.remove(item)
            }
        }
        Log.d("\uD83E\uDD80selectedSympttoms:", fragment.allSymptoms.size.toString())
    }
}
