/*
 * Reports a tapped list item to the data list fragment only when it is an IdName. Other item types
 * are ignored.
 */
package com.daltetix.opd.ui.activity.ui

import com.daltetix.opd.api.model.IdName
import com.daltetix.opd.ui.recycler.ItemActionListener
import com.daltetix.opd.ui.recycler.RecyclerItem

class DataListSelectListener(private val fragment: DataListFragment) : ItemActionListener {

    override fun onItemAction(item: RecyclerItem) {
        if (item is IdName) {
            fragment.notifyItemSelected(item)
        }
    }
}
