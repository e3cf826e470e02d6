/*
 * Base for list adapters whose rows are data-binding objects: subclasses supply createBinding and
 * bind. onCreateViewHolder wraps each new binding in a BindingViewHolder, and onBindViewHolder
 * hands the row's item to bind and then flushes the bindings.
 */
package com.daltetix.opd.ui.adapter

import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.daltetix.opd.AppExecutors
import com.daltetix.opd.ui.views.BindingViewHolder

/**
 * A generic RecyclerView adapter that uses Data Binding & DiffUtil.
 *
 * @param <T> Type of the items in the list
 * @param <V> The type of the ViewDataBinding
 */
abstract class DataBindingListAdapter<T, V : ViewDataBinding> constructor(
        appExecutors: AppExecutors,
        diffCallback: DiffUtil.ItemCallback<T>
) : ListAdapter<T, BindingViewHolder<V>>(AsyncDifferConfig.Builder(diffCallback).apply {
    /**
     * DiffUtil compares submitted lists on the disk I/O executor instead of the default background
     * one.
     */
    setBackgroundThreadExecutor(appExecutors.diskIO())
}.build()) {

    public override fun onBindViewHolder(holder: BindingViewHolder<V>, position: Int) {
        getItem(position)?.let {
            bind(holder.binding, it, position)
        }

        // Applies the bound values now, so a recycled row does not wait a frame to show them.
        holder.binding.executePendingBindings()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<V> {
        val binding = createBinding(parent)
        return BindingViewHolder<V>(binding)
    }

    protected abstract fun createBinding(parent: ViewGroup): V
    protected abstract fun bind(binding: V, item: T, position: Int)
}
