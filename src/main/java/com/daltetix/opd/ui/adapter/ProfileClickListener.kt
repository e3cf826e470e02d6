/*
 * A tap marks the target with the profile action, then hands it to the ItemActionListener as a
 * RecyclerItem. The target must be a DoctorItem, or the cast throws. A null callback means only
 * the mark is made.
 */
package com.daltetix.opd.ui.adapter

import android.view.View
import com.daltetix.opd.ui.doctor.DoctorItem
import com.daltetix.opd.ui.recycler.Identifiable
import com.daltetix.opd.ui.recycler.ItemActionListener
import com.daltetix.opd.ui.recycler.RecyclerItem

internal class ProfileClickListener(
    private val target: Identifiable,
    private val callback: ItemActionListener?
) : View.OnClickListener {

    override fun onClick(v: View) {
        (target as DoctorItem).action = "launch_profile"
        callback?.onItemAction(target as RecyclerItem)
    }
}
