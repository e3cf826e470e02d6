/*
 * Replaces the fragment's dataList with each non-empty list delivered and refreshes the list
 * adapter. An empty list leaves the previous items shown.
 */
package com.daltetix.opd.ui.activity.ui

import androidx.lifecycle.Observer
import com.daltetix.opd.api.model.IdName

class IdNameListObserver(private val fragment: DataListFragment) : Observer<List<IdName>> {

    override fun onChanged(result:List<IdName>) {
        if (result.isNotEmpty()) {
            fragment.dataList.clear()
            fragment.dataList.addAll(result)
            fragment.binding.list.adapter?.notifyDataSetChanged()
        }
    }
}
