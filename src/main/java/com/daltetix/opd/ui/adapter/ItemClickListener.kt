/*
 * Sends a row click to the listener along with its item, which must be a RecyclerItem or the cast
 * throws; a null listener ignores clicks.
 */
package com.daltetix.opd.ui.adapter

import android.view.View
import com.daltetix.opd.ui.recycler.Identifiable
import com.daltetix.opd.ui.recycler.ItemActionListener
import com.daltetix.opd.ui.recycler.RecyclerItem

internal class ItemClickListener(
        private val listener: ItemActionListener?,
        private val item: Identifiable
) : View.OnClickListener {

    override fun onClick(v: View?) {
        listener?.onItemAction(item as RecyclerItem)
    }

}
