/*
 * Sends clicks on the start-date chip to the fragment's styleChipForView; which view was clicked
 * is ignored.
 */
package com.daltetix.opd.ui

import android.view.View

class StartDateClickListener(private val owner: ReportsFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        v.apply {
            val chip = owner.binding.startDate
            owner.styleChipForView(chip)
        }
    }
}
