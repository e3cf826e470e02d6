package com.daltetix.opd.ui.addreport

import com.daltetix.opd.api.model.DoctorNameList
import com.daltetix.opd.ui.recycler.ItemActionListener
import com.daltetix.opd.ui.recycler.RecyclerItem

class DoctorNameListCallback(
    private val fragment: AddNewReportFragment
) : ItemActionListener {

    override fun onItemAction(item: RecyclerItem) {
        // Null and items of any other type are ignored rather than passed to fillDoctorName.
        if (item is DoctorNameList) {
            fragment.fillDoctorName(item)
        }
    }
}
