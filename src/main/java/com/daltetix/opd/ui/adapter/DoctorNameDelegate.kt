/*
 * Plugs DoctorNameList items into a multi-type recycler. It claims items of that class and creates
 * a DoctorNameRowViewHolder from parent.viewOf(viewType). When binding, it attaches a
 * DoctorNameClickListener built from the listener and the item.
 */
package com.daltetix.opd.ui.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.daltetix.opd.R
import com.daltetix.opd.api.model.DoctorNameList
import com.daltetix.opd.ui.recycler.CellType
import com.daltetix.opd.ui.recycler.Identifiable
import com.daltetix.opd.ui.recycler.ItemActionListener

object DoctorNameDelegate : CellType<Identifiable>(){
    override fun matches(item: Identifiable): Boolean =item is DoctorNameList

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder = DoctorNameRowViewHolder(parent.viewOf(viewType))


    override fun bindViewHolder(holder: RecyclerView.ViewHolder, item: Identifiable, listener: ItemActionListener?) {
      // If the holder or the item has any other type, nothing is bound and no click listener is
      // set.
      if (holder is DoctorNameRowViewHolder && item is DoctorNameList) {

          holder.bind(item)

          holder.itemView.setOnClickListener(
                DoctorNameClickListener(
                    listener,
                    item
                ))

          }

    }



    /**
     * The row's layout resource id doubles as this cell's view type.
     */
    override val viewType: Int =  R.layout.doctor_name_list_item


}
