/*
 * Sends clicks on the end-date chip to the fragment's styleChipForView; which view was clicked is
 * ignored.
 */
package com.daltetix.opd.ui

import android.view.View

class EndDateClickListener(private val owner: ReportsFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        v.apply {
            val chip = owner.binding.endDate
            owner.styleChipForView(chip)
        }
    }
}
