/*
 * On click, sets the owner's action to launch_profile and passes it to the optional
 * ItemActionListener. The owner must be both a DoctorItem and a RecyclerItem, or a cast throws.
 */
package com.daltetix.opd.ui.adapter

import android.view.View
import com.daltetix.opd.ui.doctor.DoctorItem
import com.daltetix.opd.ui.recycler.Identifiable
import com.daltetix.opd.ui.recycler.ItemActionListener
import com.daltetix.opd.ui.recycler.RecyclerItem

internal class ProfileLaunchListener(
    private val owner: Identifiable,
    private val listener: ItemActionListener?
) : View.OnClickListener {
    override fun onClick(view: View) {
        val doctorItem = owner as DoctorItem
        doctorItem.action = "launch_profile"
        listener?.onItemAction(owner as RecyclerItem)
    }
}
