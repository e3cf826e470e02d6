/*
 * Turns a tap on a filter row into three things: a flipped selection flag, a new selectedPosition
 * on the adapter, and a callback carrying the filter.
 */
package com.daltetix.opd.ui.adapter

import android.view.View
import com.daltetix.opd.api.model.DoctorFilter

class DoctorFilterClickListener(
        private val adapter: DoctorFilterListAdapter,
        private val filter:DoctorFilter,
    private val position:Int

) : View.OnClickListener {
    override fun onClick(v: View?) {
        // The "Filter By" header entry is not selectable
        if(filter.filterName!="Filter By") {


            // A null isSelected throws here, before the adapter's selectedPosition is changed.
            filter.isSelected = !(filter.isSelected ?: throw NullPointerException())
            adapter.selectedPosition=position
            filter.actionType="launch_filter"
            adapter.onItemClick?.invoke(filter)

        }

    }
}
