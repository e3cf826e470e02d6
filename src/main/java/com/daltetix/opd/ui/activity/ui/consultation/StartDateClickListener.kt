/*
 * Opens the fragment's date picker on the start-date chip when that view is clicked.
 */
package com.daltetix.opd.ui.activity.ui.consultation

import android.view.View

internal class StartDateClickListener (private val fragment: ConsultationListFragment) : View.OnClickListener{
    override fun onClick(view: View?) {
        fragment.showDatePicker(fragment.binding.startDate)

    }
}
