/*
 * Keeps the fragment's selected symptoms in step with chip toggles, adding a selected item or
 * removing a deselected one. The contains checks keep the list free of duplicates.
 */
package com.daltetix.opd.ui.activity.ui.ui.appointment

import android.util.Log
import com.daltetix.opd.api.model.IdName

class SelectionHandler(private val fragment: SymptomSearchFragment) {
    fun onItemSelected(item: IdName, isItemSelected: Boolean, position: Int) {
        if (isItemSelected) {
            if (!fragment.selectedItems.contains(item))
                fragment.selectedItems.add(item)
        } else {
            if (fragment.selectedItems.contains(item))
                fragment.selectedItems.remove(item)
        }
        Log.d("🦀selectedSympttoms:", "" + fragment.selectedItems.size);
    }
}
