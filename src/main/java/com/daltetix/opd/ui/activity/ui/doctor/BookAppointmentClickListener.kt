/*
 * Handles a patient's tap on the book-appointment control of a doctor profile screen. It first
 * reads the saved patient profile status from default shared preferences. Only "Approved" lets
 * booking go ahead, and any other value, including a missing one, shows the profile-update error
 * dialog. When approved and the doctor profile is loaded, it packs the doctor's id, name,
 * hospital, charges, availability and consultation-mode flags into an Intent, re-enables the
 * fragment's appointment chip and starts BookAppointmentActivity.
 */
package com.daltetix.opd.ui.activity.ui.doctor

import android.content.Intent
import android.preference.PreferenceManager
import android.view.View
import com.daltetix.opd.R
import com.daltetix.opd.ui.activity.ui.BookAppointmentActivity

//call appointment
internal class BookAppointmentClickListener(private val fragment: DoctorProfileFragment) :
    View.OnClickListener {
    override fun onClick(v: View) {

        //CUSTOMER/PATIENT_SIDE
        val status = PreferenceManager.getDefaultSharedPreferences(fragment.requireContext())
            .getString("PATIENT_PROFILE_STATUS", "")
        // "Draft" gives the same error as the final else branch, so every status except "Approved"
        // is blocked.
        if (!status.isNullOrEmpty() && status == "Draft") {
            fragment.showErrorDialog(fragment.getString(R.string.error_patient_profile_update))
        } else if (!status.isNullOrEmpty() && status == "Approved") {
            // If the doctor profile has not loaded yet, the tap does nothing and shows no message.
            if (fragment.profile != null) {
                if (fragment.profile?.profileImageUrl != null) {
                    val intent = Intent(v.context, BookAppointmentActivity::class.java).apply {
                        putExtra("doc_id", fragment.docId?.toInt())
                        putExtra("ARG_PROFILE_IMAGE", fragment.profile?.profileImageUrl)
                        // Kotlin string templates print null as "null", so a missing last name
                        // yields a name like "Jane null".
                        putExtra(
                            "ARG_DOC_NAME",
                            "${fragment.profile?.user?.firstName} ${fragment.profile?.user?.last_name}"
                        )
                        // Hospital name and city are joined with one space, for example "City
                        // Clinic Pune".
                        putExtra(
                            "ARG_DOC_HOSPITAL",
                            "${fragment.profile?.hospital?.name} ${fragment.profile?.hospital?.city}"
                        )
                        putExtra("ARG_DOC_VIDEO_CHARGE", fragment.profile?.modes?.videoCharge)
                        putExtra(
                            "ARG_DOC_IN_PERSON_CHARGE",
                            fragment.profile?.modes?.physicalCharge
                        )
                        putExtra("ARG_AVAILABILITY", fragment.profile?.user?.availability)
                        putExtra("arg_flow", "doctor_profile_patient_end")
                        putExtra(
                            "ARG_IS_VIDEO_AVAILABLE",
                            fragment.profile?.modes?.isVideoAvailable
                        )
                        putExtra(
                            "ARG_IS_PHYSICAL_AVAILABLE",
                            fragment.profile?.modes?.isPhysicallyAvailable
                        )

                    }
                    // The chip is enabled before the activity is launched, in both branches.
                    val autoBook = fragment.binding.appointmentChip
                    autoBook.setEnabled(true)
                    v.context.startActivity(intent)
                } else {
                    // This branch differs from the one above only in sending an empty string
                    // instead of a null image URL, so the receiver always gets a string.
                    val intent = Intent(v.context, BookAppointmentActivity::class.java).apply {
                        putExtra("doc_id", fragment.docId?.toInt())
                        putExtra("ARG_PROFILE_IMAGE", "")
                        putExtra(
                            "ARG_DOC_NAME",
                            "${fragment.profile?.user?.firstName} ${fragment.profile?.user?.last_name}"
                        )
                        putExtra(
                            "ARG_DOC_HOSPITAL",
                            "${fragment.profile?.hospital?.name} ${fragment.profile?.hospital?.city}"
                        )
                        putExtra("ARG_DOC_VIDEO_CHARGE", fragment.profile?.modes?.videoCharge)
                        putExtra(
                            "ARG_DOC_IN_PERSON_CHARGE",
                            fragment.profile?.modes?.physicalCharge
                        )
                        putExtra("ARG_AVAILABILITY", fragment.profile?.user?.availability)
                        putExtra(
                            "ARG_IS_VIDEO_AVAILABLE",
                            fragment.profile?.modes?.isVideoAvailable
                        )
                        putExtra(
                            "ARG_IS_PHYSICAL_AVAILABLE",
                            fragment.profile?.modes?.isPhysicallyAvailable
                        )
                        // The order of extras does not matter because each one is read back by its
                        // key.
                        putExtra("arg_flow", "doctor_profile_patient_end")

                    }
                    val autoBook = fragment.binding.appointmentChip
                    autoBook.setEnabled(true)
                    v.context.startActivity(intent)
                }
            }
        } else {
            fragment.showErrorDialog(fragment.getString(R.string.error_patient_profile_update))
        }
    }
}
