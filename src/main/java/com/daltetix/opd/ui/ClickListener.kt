/*
 * Dismisses the held DoctorSpecializationFragment on every click of its attached view.
 */
package com.daltetix.opd.ui

import android.view.View

class ClickListener(private val fragment: DoctorSpecializationFragment): View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.dismiss()
    }
}
