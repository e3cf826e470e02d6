/*
 * Applies the appointment filter fragment's filters whenever the view it is set on is clicked.
 */
package com.daltetix.opd.ui.activity.ui.filter

import android.view.View

internal class FilterClickListener(private val fragment: AppointmentFilterFragment) :
    View.OnClickListener {

    override fun onClick(view: View) {
        fragment.applyFilters()
    }
}
