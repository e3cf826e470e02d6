/*
 * Click handler that closes the given search dialog when tapped.
 */
package com.daltetix.opd.ui

import android.view.View

class DismissClickListener(private val fragment: MasterListSearchFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.dismiss()
    }
}
