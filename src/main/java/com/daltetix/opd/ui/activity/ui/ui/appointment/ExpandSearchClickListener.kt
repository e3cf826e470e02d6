/*
 * Expands the fragment's search view on click by turning off its iconified, collapsed state.
 */
package com.daltetix.opd.ui.activity.ui.ui.appointment

import android.view.View

class ExpandSearchClickListener(
    private val fragment: SymptomSearchFragment
) : View.OnClickListener {
    override fun onClick(view: View?) {
        fragment.binding.searchView.isIconified = false
    }
}
