/*
 * Handles a tap on a doctor row's favourite icon by flipping the doctor's favourite flag and
 * swapping the heart icon to match. It then passes a Mark or Unmark request carrying the doctor's
 * user id to the delegate, along with the callback. The icon and flag change before the delegate
 * is called, so the row shows the new state at once.
 */
package com.daltetix.opd.ui.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.daltetix.opd.R
import com.daltetix.opd.api.model.MarkUnMarkFavDoctors
import com.daltetix.opd.ui.adapter.FavouriteDoctorListAdapter.FavouriteDoctorDelegate
import com.daltetix.opd.ui.adapter.FavouriteDoctorListAdapter.DoctorViewHolder
import com.daltetix.opd.ui.doctor.DoctorItem
import com.daltetix.opd.ui.recycler.Identifiable
import com.daltetix.opd.ui.recycler.ItemActionListener

class FavoriteDoctorClickListener(
    private val delegate: FavouriteDoctorDelegate,
    private val presenter: Identifiable,
    private val holder: RecyclerView.ViewHolder,
    private val callback: ItemActionListener?
) : View.OnClickListener {

    override fun onClick(view: View) {
        (presenter as DoctorItem).let { doctor ->
            val unMarkAction: MarkUnMarkFavDoctors
            // A null isFavourite throws here, and the holder is assumed to be a DoctorViewHolder.
            unMarkAction = if (doctor.isFavourite!!) {
                (holder as DoctorViewHolder)
                    .favourite.setImageResource(R.drawable.ic_heart)
                doctor.isFavourite = false
                MarkUnMarkFavDoctors("Unmark", doctor.user?.id)
            } else {
                (holder as DoctorViewHolder)
                    .favourite.setImageResource(R.drawable.ic_heart_orange)
                doctor.isFavourite = true
                MarkUnMarkFavDoctors("Mark", doctor.user?.id)
            }
            delegate.markFavourite(unMarkAction, doctor, callback)
        }
    }
}
