/*
 * Expands the fragment's search view on click by turning off its iconified state.
 */
package com.daltetix.opd.ui.activity.ui.ui.appointment

import android.view.View

internal class SearchIconClickListener(private val fragment: AppointmentStep1Fragment) : View.OnClickListener {
    override fun onClick(v: View) {
        val searchView = fragment.binding.searchView
        searchView.setIconified(false)
    }
}
