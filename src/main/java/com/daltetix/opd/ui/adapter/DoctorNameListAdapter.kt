/*
 * Gives CellAdapter a fixed list of DoctorNameList entries, with DoctorNameDelegate as its only
 * cell type, and answers count and item lookups directly from that list.
 */
package com.daltetix.opd.ui.adapter

import com.daltetix.opd.api.model.DoctorNameList
import com.daltetix.opd.ui.recycler.CellAdapter
import com.daltetix.opd.ui.recycler.Identifiable
import com.daltetix.opd.ui.recycler.ItemActionListener

class DoctorNameListAdapter(private val list: List<DoctorNameList>,listener: ItemActionListener?) :
    CellAdapter(arrayOf(DoctorNameDelegate),listener) {
    override fun getItemCount(): Int = list.size

    override fun getItem(position: Int): Identifiable = list[position]
}
