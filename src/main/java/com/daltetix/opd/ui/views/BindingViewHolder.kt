/*
 * RecyclerView view holder that keeps the data binding whose root view it shows.
 */
package com.daltetix.opd.ui.views

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

class BindingViewHolder<out T : ViewDataBinding>(val binding: T) : RecyclerView.ViewHolder(binding.root)
