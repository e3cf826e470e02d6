/*
 * Opens the booking screen for a doctor row, but only for a user whose stored role equals
 * Constants.zeroType and whose stored patient profile status is "Approved". Role and status are
 * read from the default shared preferences on every tap. A "Draft", empty or any other status
 * shows the profile-update error through the delegate instead. For an approved profile, the
 * doctor's id, name, hospital, charges and availability flags are copied from the DoctorItem into
 * intent extras for BookAppointmentActivity.
 */
package com.daltetix.opd.ui.adapter

import android.content.Intent
import android.preference.PreferenceManager
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.daltetix.opd.R
import com.daltetix.opd.ui.activity.ui.BookAppointmentActivity
import com.daltetix.opd.ui.adapter.DoctorListAdapter.DoctorDelegate
import com.daltetix.opd.ui.adapter.DoctorListAdapter.DoctorViewHolder
import com.daltetix.opd.ui.doctor.DoctorItem
import com.daltetix.opd.ui.recycler.Identifiable
import com.daltetix.opd.util.Constants

internal class BookAppointmentClickListener constructor(
    private val delegate: DoctorDelegate,
    private val doctorItem: Identifiable,
    private val viewHolder: RecyclerView.ViewHolder
) : View.OnClickListener {

    override fun onClick(v: View) {

        // When the stored role differs from Constants.zeroType, the tap does nothing; a missing
        // role key reads as 0.
        if (PreferenceManager.getDefaultSharedPreferences(delegate.context).getInt(Constants.roleTypeKey, 0) == Constants.zeroType) {
            val patientProfileApprovalStatus = PreferenceManager.getDefaultSharedPreferences(delegate.context)
                .getString("PATIENT_PROFILE_STATUS", "")
            // A missing status reads as an empty string, so it falls to the final else branch and
            // shows the same error as "Draft".
            if (!patientProfileApprovalStatus.isNullOrEmpty() && patientProfileApprovalStatus == "Draft")
                delegate.showErrorDialog(delegate.context?.getString(R.string.error_patient_profile_update))
            else if (!patientProfileApprovalStatus.isNullOrEmpty() && patientProfileApprovalStatus == "Approved") {
                // Falls back to an empty image when the doctor has no profile image
                val doctorDescription = (doctorItem as DoctorItem).profileImageURL ?: ""
                val doctor = doctorItem.user
                val intent = Intent(v.context, BookAppointmentActivity::class.java)
                intent.putExtra("doc_id", doctor?.id)
                intent.putExtra("ARG_PROFILE_IMAGE", doctorDescription)
                // Null name parts are interpolated as the text "null"; for example, an item with
                // no user gives the value "null null".
                intent.putExtra("ARG_DOC_NAME", "${doctor?.firstName} ${doctor?.last_name}")
                intent.putExtra(
                    "ARG_DOC_HOSPITAL",
                    "${(doctorItem as DoctorItem).hospital?.name} ${(doctorItem as DoctorItem).hospital?.city}"
                )
                // Charges and availability flags are passed as the nullable values the item holds,
                // so an item without modes yields null extras.
                intent.putExtra("ARG_DOC_VIDEO_CHARGE", (doctorItem as DoctorItem).modes?.videoCharge)
                intent.putExtra("ARG_DOC_IN_PERSON_CHARGE", (doctorItem as DoctorItem).modes?.physicalCharge)
                intent.putExtra("ARG_AVAILABILITY", (doctorItem as DoctorItem).user?.availability)
                intent.putExtra("ARG_IS_VIDEO_AVAILABLE", (doctorItem as DoctorItem).modes?.isVideoAvailable)
                intent.putExtra("ARG_IS_PHYSICAL_AVAILABLE", (doctorItem as DoctorItem).modes?.isPhysicallyAvailable)
                intent.putExtra("arg_flow", "doctor_list")
                (viewHolder as DoctorViewHolder).tvAppointment.isEnabled = true
                v.context.startActivity(intent)
            } else
                delegate.showErrorDialog(delegate.context?.getString(R.string.error_patient_profile_update))
        }
    }
}
