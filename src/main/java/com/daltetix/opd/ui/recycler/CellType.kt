/*
 * Describes one kind of recycler row: which items it matches, its view type number, and how to
 * create and bind its holder.
 */
package com.daltetix.opd.ui.recycler

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView

/**
 * provide abstract class to create ViewHolder
 */
abstract class CellType<T> {
    /**
     * Inflates without attaching, so the RecyclerView attaches the view itself.
     */
    protected fun ViewGroup.viewOf(@LayoutRes resource: Int): View {
        return LayoutInflater.from(context).inflate(resource, this, false)
    }

    abstract fun matches(item: T): Boolean

    abstract fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder

    abstract fun bindViewHolder(
        holder: RecyclerView.ViewHolder,
        item: T,
        listener: ItemActionListener?
    )

    abstract val viewType: Int
}
