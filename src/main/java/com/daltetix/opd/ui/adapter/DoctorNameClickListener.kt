/*
 * Reports a click by passing its item, cast to RecyclerItem, to the listener; the cast throws if
 * the item is not a RecyclerItem.
 */
package com.daltetix.opd.ui.adapter

import android.view.View
import com.daltetix.opd.ui.recycler.Identifiable
import com.daltetix.opd.ui.recycler.ItemActionListener
import com.daltetix.opd.ui.recycler.RecyclerItem

class DoctorNameClickListener(
        private val listener: ItemActionListener?,
        private val item: Identifiable
) : View.OnClickListener {

    override fun onClick(v: View?) {
        listener?.onItemAction(item as RecyclerItem)

    }
}
