package com.daltetix.opd.ui.activity.ui.filter

import android.view.View

/**
 * Any click, whatever the view, runs collectSelectedFilters on the fragment, which applies them.
 */
internal class FilterResetClickListener(private val filterFragment: DoctorFilterFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        filterFragment.collectSelectedFilters()
    }
}
