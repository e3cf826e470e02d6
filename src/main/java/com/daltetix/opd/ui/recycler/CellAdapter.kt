/*
 * Adapts a list of Identifiable items to rows by delegating every row decision to a
 * CellTypeRegistry. Each item's CellType supplies its view type, creates holders for that type and
 * binds them, passing along the shared listener. Diffing uses ItemCallbacks.itemCallback.
 */
package com.daltetix.opd.ui.recycler

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

/**
 * Contract for adapter which delegate all common place of recycler
 */
abstract class CellAdapter(
    types: Array<CellType<Identifiable>>,
    private val listener: ItemActionListener?
) : ListAdapter<Identifiable, RecyclerView.ViewHolder>(ItemCallbacks.itemCallback) {

    private val cellTypes: CellTypeRegistry<Identifiable> = CellTypeRegistry(*types)

    override fun getItemViewType(position: Int): Int {
        val currentList = getItem(position)
        // An item that no registered type matches makes this throw
        // NoSuchRecyclerItemTypeException.
        return cellTypes.findForItem(currentList).viewType
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // View type numbers must be distinct across types, since the first type whose viewType is
        // equal is used.
        return cellTypes.findForViewType(viewType).createViewHolder(parent)
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        val item = getItem(position)
        cellTypes.findForItem(item).bindViewHolder(holder, item, listener)
    }
}
