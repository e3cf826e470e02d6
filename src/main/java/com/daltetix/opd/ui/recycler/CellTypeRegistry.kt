/*
 * Holds CellTypes in registration order and looks them up either by item or by view type, throwing
 * when nothing fits.
 */
package com.daltetix.opd.ui.recycler

import com.daltetix.opd.exceptions.NoSuchRecyclerItemTypeException
import com.daltetix.opd.exceptions.NoSuchRecyclerViewTypeException

/**
 * Conatract to find ViewHolder
 */
class CellTypeRegistry<T>(vararg types: CellType<T>) {
    private val types = ArrayList<CellType<T>>()

    init {
        // Here types is the constructor vararg, not the field, so argument order becomes lookup
        // order.
        types.forEach { register(it) }
    }

    fun register(type: CellType<T>) {
        this.types.add(type)
    }

    /**
     * Linear scan where the earliest registered match wins, so overlapping matches resolve to the
     * first type.
     */
    fun findForItem(item: T): CellType<T> {
        types.forEach {
            if (it.matches(item))
                return it
        }
        throw NoSuchRecyclerItemTypeException()
    }

    fun findForViewType(viewType: Int): CellType<T> {
        types.forEach {
            if (it.viewType == viewType)
                return it
        }
        throw NoSuchRecyclerViewTypeException()
    }
}
