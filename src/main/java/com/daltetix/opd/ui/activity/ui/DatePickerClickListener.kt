/*
 * Opens the family member form's date picker when the view is clicked.
 */
package com.daltetix.opd.ui.activity.ui

import android.view.View

internal class DatePickerClickListener(private val host: AddFamilyMemberFragment) : View.OnClickListener {
        override fun onClick(view: View?) {
            host.showDatePicker()
        }
    }
