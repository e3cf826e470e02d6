/*
 * Presents a fixed list of IdName items through CellAdapter, with IdNameDelegate as its only cell
 * type, so that delegate creates and binds every row.
 */
package com.daltetix.opd.ui.adapter

import com.daltetix.opd.api.model.IdName
import com.daltetix.opd.ui.recycler.CellAdapter
import com.daltetix.opd.ui.recycler.CellType
import com.daltetix.opd.ui.recycler.Identifiable
import com.daltetix.opd.ui.recycler.ItemActionListener

class IdNameAdapter(
        list: List<IdName>,
        listener: ItemActionListener?
) : CellAdapter(
        arrayOf<CellType<Identifiable>>(IdNameDelegate),
        listener
) {

    private var items: List<IdName> = list

    override fun getItemCount(): Int
        = items.size

    override fun getItem(position: Int): Identifiable {
        return items[position]
    }


}
