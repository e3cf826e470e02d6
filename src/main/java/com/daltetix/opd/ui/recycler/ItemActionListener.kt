package com.daltetix.opd.ui.recycler

/**
 * Provide contract for RecyclerItem Listener
 */
interface ItemActionListener {
    /**
     * Passed through CellAdapter to each CellType's bindViewHolder, where it may be null.
     */
    fun onItemAction(item: RecyclerItem)
}
