package com.daltetix.opd.ui.activity.ui.doctor

import android.view.View
import com.daltetix.opd.R
import com.daltetix.opd.api.model.MarkUnMarkFavDoctors

//favorite
internal class FavouriteClickListener(private val fragment: DoctorProfileFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        val action = when (fragment.getProfile()?.isFavourite) {
            true -> {
                fragment.getBinding().favouriteIcon.setImageResource(R.drawable.ic_heart)
                fragment.getProfile()?.isFavourite = false
                "Unmark"
            }
            false -> {
                fragment.getBinding().favouriteIcon.setImageResource(R.drawable.ic_heart_orange)
                fragment.getProfile()?.isFavourite = true
                "Mark"
            }
            null -> throw NullPointerException()
        }
        val jsonObject = MarkUnMarkFavDoctors(action = action, doctorId = fragment.getDocId()?.toInt())
        fragment.markUnMarkFav(jsonObject, action)
    }
}
