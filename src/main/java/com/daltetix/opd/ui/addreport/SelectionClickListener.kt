package com.daltetix.opd.ui.addreport

import android.view.View

internal class SelectionClickListener(private val fragment: AddNewReportFragment) :
    View.OnClickListener {
    override fun onClick(v: View) {
        fragment.listener?.onFragmentInteraction()
    }
}
