package com.daltetix.opd.ui

import android.view.View

/**
 * Click listener for click on share list button click
 * Opens [MasterListSearchFragment] with the shared-with list of the current report or prescription
 */
internal class ShareListClickListener(private val owner: ReportsFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        // A set lab report wins over the prescription; a null shared-with list opens as empty, and
        // the share dialog is dismissed either way.
        if (owner.labReport != null) {
            MasterListSearchFragment.newInstance(owner.labReport?.sharedWith?: arrayListOf(), "").show(
                owner.childFragmentManager,
                ""
            )
        } else if (owner.prescription != null) {
            MasterListSearchFragment.newInstance(owner.prescription?.sharedWith?: arrayListOf(), "").show(
                owner.childFragmentManager,
                ""
            )
        }
        owner.shareDialog?.dismiss()
    }
}
