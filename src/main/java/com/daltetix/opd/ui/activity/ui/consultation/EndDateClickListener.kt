/*
 * Opens the fragment's date picker on the end-date chip when clicked.
 */
package com.daltetix.opd.ui.activity.ui.consultation

import android.view.View

internal class EndDateClickListener (private val fragment: ConsultationListFragment) : View.OnClickListener{
    override fun onClick(view: View?) {
        fragment.showDatePicker(fragment.binding.endDate)
    }
}
