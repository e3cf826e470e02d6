package com.daltetix.opd.ui.activity.ui.filter

import android.view.View

/**
 * Any click, whatever the view, runs applyFilters on the fragment.
 */
internal class FilterResetClickListener(private val filterFragment: DoctorFilterFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        filterFragment.applyFilters()
    }
}
