/*
 * Toggles a doctor's favourite flag. It updates the heart icon and the in-memory profile at once,
 * then passes a Mark or Unmark request to the fragment to send.
 */
package com.daltetix.opd.ui.activity.ui.doctor

import android.view.View
import com.daltetix.opd.R
import com.daltetix.opd.api.model.MarkUnMarkFavDoctors

//favorite
internal class FavouriteClickListener(private val fragment: DoctorProfileFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        // The local state flips before the server call. A null flag, for example when no profile
        // is loaded, throws a NullPointerException and crashes the tap.
        val action = when (fragment.profile?.isFavourite) {
            true -> {
                fragment.binding.favouriteImage.setImageResource(R.drawable.ic_heart)
                fragment.profile?.isFavourite = false
                "Unmark"
            }
            false -> {
                fragment.binding.favouriteImage.setImageResource(R.drawable.ic_heart_orange)
                fragment.profile?.isFavourite = true
                "Mark"
            }
            null -> throw NullPointerException()
        }
        val jsonObject = MarkUnMarkFavDoctors(action = action, doctorId = fragment.docId?.toInt())
        fragment.sendFavouriteUpdate(jsonObject, action)
    }
}
