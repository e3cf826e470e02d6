/*
 * On each click, hands the fragment's current selectedItems to the listener's onSelectionChanged,
 * if a listener exists.
 */
package com.daltetix.opd.ui.activity.ui.ui.appointment

import android.view.View

class SymptomNextClickListener(
    private val fragment: SymptomSearchFragment
) : View.OnClickListener {
    override fun onClick(p0: View?) {
        fragment.listener?.onSelectionChanged(fragment.selectedItems)
    }
}
