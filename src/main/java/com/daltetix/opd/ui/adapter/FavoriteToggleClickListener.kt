/*
 * Toggles a doctor's favourite state from the heart icon in its row. The icon and the item's
 * isFavourite flag are updated locally first, then a mark or unmark request is handed to the
 * delegate.
 */
package com.daltetix.opd.ui.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.daltetix.opd.R
import com.daltetix.opd.api.model.MarkUnMarkFavDoctors
import com.daltetix.opd.ui.adapter.DoctorListAdapter.DoctorDelegate
import com.daltetix.opd.ui.adapter.DoctorListAdapter.DoctorViewHolder
import com.daltetix.opd.ui.doctor.DoctorItem
import com.daltetix.opd.ui.recycler.Identifiable

internal class FavoriteToggleClickListener constructor(
    private val delegate: DoctorDelegate,
    private val doctorItem: Identifiable,
    private val viewHolder: RecyclerView.ViewHolder
): View.OnClickListener {

    override fun onClick(v: View) {
        val currentDoctorItem = doctorItem as DoctorItem
        // isFavourite must be non-null when the heart is tapped. A favourite item switches to the
        // plain heart and "Unmark"; a non-favourite item switches to the orange heart and "Mark".
        val isFavourite = currentDoctorItem.isFavourite!!
        val markStatus = if (isFavourite) {
            (viewHolder as DoctorViewHolder).let {
                it.favourite.setImageResource(R.drawable.ic_heart)
            }
            currentDoctorItem.isFavourite = false
            "Unmark"
        } else {
            (viewHolder as DoctorViewHolder).let {
                it.favourite.setImageResource(R.drawable.ic_heart_orange)
            }
            currentDoctorItem.isFavourite = true
            "Mark"
        }

        // The request carries the chosen status and the doctor's user id, which is null when the
        // item has no user.
        val markUnMarkFavDoctor = MarkUnMarkFavDoctors(markStatus, currentDoctorItem.user?.id)
        delegate.markFavourite(markUnMarkFavDoctor, markStatus)
    }

}
