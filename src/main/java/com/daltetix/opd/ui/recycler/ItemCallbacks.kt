/*
 * Shares one ItemDiffCallback instance across all CellAdapter instances.
 */
package com.daltetix.opd.ui.recycler

import androidx.recyclerview.widget.DiffUtil

object ItemCallbacks {

    val itemCallback: DiffUtil.ItemCallback<Identifiable> = ItemDiffCallback()
}
