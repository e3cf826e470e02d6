/*
 * Starts booking from a favourite-doctor row. It reads the user's role from default shared
 * preferences and acts only for Constants.Keys.zeroType. For that role, the stored
 * PATIENT_PROFILE_STATUS chooses between an error shown through the delegate and opening
 * BookAppointmentActivity with the doctor's details as intent extras. On that path the presenter
 * is cast to DoctorItem and the holder to DoctorViewHolder.
 */
package com.daltetix.opd.ui.adapter

import android.content.Intent
import android.preference.PreferenceManager
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.daltetix.opd.R
import com.daltetix.opd.ui.activity.ui.BookAppointmentActivity
import com.daltetix.opd.ui.adapter.FavouriteDoctorListAdapter.FavouriteDoctorDelegate
import com.daltetix.opd.ui.adapter.FavouriteDoctorListAdapter.DoctorViewHolder
import com.daltetix.opd.ui.doctor.DoctorItem
import com.daltetix.opd.ui.recycler.Identifiable
import com.daltetix.opd.util.Constants

class FavouriteBookAppointmentClickListener(
    private val delegate: FavouriteDoctorDelegate,
    private val presenter: Identifiable,
    private val holder: RecyclerView.ViewHolder
) : View.OnClickListener {


    override fun onClick(view: View) {
        // A missing role key reads as 0, and that value is then compared with
        // Constants.Keys.zeroType.
        val type =
            PreferenceManager.getDefaultSharedPreferences(delegate.context)
                .getInt(Constants.Keys.roleTypeKey, 0)

        // For any other role the click does nothing.
        if (type == Constants.Keys.zeroType) {
            val profile_status= PreferenceManager.getDefaultSharedPreferences(delegate.context).getString("PATIENT_PROFILE_STATUS","")
            // Draft shows the profile-update error and Approved opens booking; an empty, missing
            // or other status shows the same error as Draft.
            if(!profile_status.isNullOrEmpty() && profile_status == "Draft") {
                delegate.showError(delegate.context?.getString(R.string.error_patient_profile_update))
            } else if (!profile_status.isNullOrEmpty() && profile_status == "Approved") {
                (presenter as DoctorItem)
                    .let { doctor ->
                        val intent = Intent(view.context, BookAppointmentActivity::class.java)
                        // Null user, modes or hospital values pass through as null extras. The
                        // name and hospital extras then read "null null", while a missing profile
                        // image becomes an empty string.
                        intent.putExtra("doc_id", doctor.user?.id)
                        intent.putExtra(
                            "ARG_PROFILE_IMAGE",
                            doctor.profileImageURL ?: ""
                        )
                        intent.putExtra("ARG_DOC_NAME", "${doctor.user?.firstName} ${doctor.user?.last_name}")
                        intent.putExtra(
                            "ARG_DOC_HOSPITAL",
                            "${doctor.hospital?.name} ${doctor.hospital?.city}"
                        )
                        intent.putExtra(
                            "ARG_DOC_VIDEO_CHARGE",
                            doctor.modes?.videoCharge
                        )
                        intent.putExtra(
                            "ARG_DOC_IN_PERSON_CHARGE",
                            doctor.modes?.physicalCharge
                        )
                        intent.putExtra(
                            "ARG_AVAILABILITY",
                            doctor.user?.availability
                        )
                        intent.putExtra(
                            "ARG_IS_VIDEO_AVAILABLE",
                            doctor.modes?.isVideoAvailable
                        )
                        intent.putExtra(
                            "ARG_IS_PHYSICAL_AVAILABLE",
                            doctor.modes?.isPhysicallyAvailable
                        )
                        // arg_flow is fixed to doctor_list for this entry point.
                        intent.putExtra("arg_flow", "doctor_list")

                        (holder as DoctorViewHolder).tvAppointment.isEnabled = true

                        // The holder's tvAppointment is enabled just before the booking activity
                        // is started.
                        view.context.startActivity(intent)


                    }
            } else {
                delegate.showError(delegate.context?.getString(R.string.error_patient_profile_update))
            }
        }

    }
}
