/*
 * Cell type that draws IdName items with DoctorNameViewHolder and turns a row click into an
 * ItemClickListener call to the adapter's listener.
 */
package com.daltetix.opd.ui.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.daltetix.opd.R
import com.daltetix.opd.api.model.IdName
import com.daltetix.opd.ui.recycler.CellType
import com.daltetix.opd.ui.recycler.Identifiable
import com.daltetix.opd.ui.recycler.ItemActionListener

/**
 * Recycler delegate for [IdName] model.
 *
 */
object IdNameDelegate : CellType<Identifiable>() {

    override fun matches(it: Identifiable) = it is IdName

    /**
     * The layout id from viewType serves as the view type and is also the layout passed to viewOf.
     */
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return DoctorNameViewHolder(
                view = parent.viewOf(viewType)
        )
    }

    override fun bindViewHolder(holder: RecyclerView.ViewHolder, item: Identifiable, listener: ItemActionListener?) {
        // Any other holder or item type is left untouched.
        if (holder is DoctorNameViewHolder && item is IdName) {
            holder.bind(item)
            holder.itemView.setOnClickListener(ItemClickListener(listener, item))
        }
    }

    override val viewType: Int
        get() = R.layout.list_item

}
