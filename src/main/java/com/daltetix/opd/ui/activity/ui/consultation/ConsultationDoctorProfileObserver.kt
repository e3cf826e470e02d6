/*
 * Reacts to the doctor-profile Resource loaded for a consultation in ConsultationListFragment. A
 * loading status shows the loading dialog, and any other non-success status dismisses it. On
 * success the dialog is dismissed and the doctor's availability is compared with
 * Constants.Keys.onlineStatus. For an online doctor, the fragment's isStartDateSet and
 * isEndDateSet flags choose between creating a follow-up consultation directly and opening
 * BookAppointmentActivity with the doctor's details. An offline doctor gets an information dialog
 * instead.
 */
package com.daltetix.opd.ui.activity.ui.consultation

import android.content.Context
import android.content.Intent
import android.view.Gravity
import androidx.lifecycle.Observer
import com.daltetix.opd.R
import com.daltetix.opd.api.model.DocttorProfile
import com.daltetix.opd.api.model.Resource
import com.daltetix.opd.api.model.ResponseStatus
import com.daltetix.opd.ui.activity.ui.BookAppointmentActivity
import com.daltetix.opd.util.Constants
import com.daltetix.opd.util.DialogUtils

internal class ConsultationDoctorProfileObserver(private val fragment:ConsultationListFragment):Observer<Resource<DocttorProfile>?> {
    override fun onChanged(resource: Resource<DocttorProfile>?) {
        // The Resource must be non-null, because null throws on this line.
        if(resource!!.status == ResponseStatus.SUCCESS)
        {

            DialogUtils.dismissDialog(fragment.requireContext())
            // Any availability other than the online value, including null, takes the offline
            // dialog branch.
            if(resource.data?.user?.availability == Constants.Keys.onlineStatus) {
                // isStartDateSet is checked first, so when both flags are true the direct
                // follow-up path wins. With neither flag set, success only dismisses the dialog.
                if (fragment.isStartDateSet) {
                    // Nothing happens when filterType is null. Otherwise it is passed along with
                    // the profile to createFollowupConsultation.
                    fragment.filterType?.let { fragment.createFollowupConsultation(resource.data, it) }
                } else if (fragment.isEndDateSet) {

                    // Both branches put the same extras and differ only in ARG_PROFILE_IMAGE,
                    // which holds the image URL when present and an empty string otherwise.
                    if (resource.data?.profileImageUrl != null) {
                        val bookAppointmentIntent = Intent(fragment.requireActivity(), BookAppointmentActivity::class.java)
                        // doc_id carries the doctor's user id, and the null-safe chain puts null
                        // if user is missing.
                        bookAppointmentIntent.putExtra("doc_id", resource.data?.user?.id)
                        bookAppointmentIntent.putExtra("ARG_PROFILE_IMAGE", resource.data?.profileImageUrl)
                        // String templates render a null part as the text null, so a first name A
                        // with no last_name yields "A null".
                        bookAppointmentIntent.putExtra(
                            "ARG_DOC_NAME",
                            "${resource.data?.user?.firstName} ${resource.data?.user?.last_name}"
                        )
                        // The hospital extra joins the hospital's name and city with a space in
                        // the same way.
                        bookAppointmentIntent.putExtra(
                            "ARG_DOC_HOSPITAL",
                            "${resource.data?.hospital?.name} ${resource.data?.hospital?.city}"
                        )

                        // Charges, follow-up days and follow-up availability flags all come from
                        // modes, so a missing modes object puts null under each of these keys.
                        bookAppointmentIntent.putExtra(
                            "ARG_DOC_VIDEO_CHARGE",
                            resource.data?.modes?.videoFollowupCharge
                        )
                        bookAppointmentIntent.putExtra(
                            "ARG_DOC_IN_PERSON_CHARGE",
                            resource.data?.modes?.physicalFollowupCharge
                        )

                        bookAppointmentIntent.putExtra(
                            "ARG_DOC_IN_VIDEO_FOLLOWUP_DAYS",
                            resource.data?.modes?.videoFollowupDays
                        )
                        bookAppointmentIntent.putExtra(
                            "ARG_DOC_IN_PHYSICAL_FOLLOWUP_DAYS",
                            resource.data?.modes?.physicalFollowupDays
                        )
                        // ARG_AVAILABILITY repeats the availability already checked above to be
                        // online.
                        bookAppointmentIntent.putExtra("ARG_AVAILABILITY", resource.data?.user?.availability)
                        bookAppointmentIntent.putExtra(
                            "ARG_IS_VIDEO_FOLLOWUP_AVAILABLE",
                            resource.data?.modes?.isVideoFollowupAvailable
                        )
                        bookAppointmentIntent.putExtra(
                            "ARG_IS_PHYSICAL_FOLLOWUP_AVAILABLE",
                            resource.data?.modes?.isPhysicalFollowupAvailable
                        )

                        // The consultation id comes from fragment.selectedConsultation and is null
                        // when none is selected.
                        bookAppointmentIntent.putExtra(
                            "ARG_CONSULTATION_ID",
                            fragment.selectedConsultation?.id
                        )
                        // arg_flow marks this launch as the consultation-list follow-up flow.
                        bookAppointmentIntent.putExtra("arg_flow", "consultation_list_follow_up")
                        // ARG_SYMPTOMS carries fragment.filterSlot and ARG_PATIENT_ID carries
                        // fragment.filterType, the same fields used under these keys in the other
                        // branch.
                        bookAppointmentIntent.putExtra("ARG_SYMPTOMS", fragment.filterSlot)
                        bookAppointmentIntent.putExtra("ARG_PATIENT_ID", fragment.filterType)
                        fragment.requireActivity().startActivity(bookAppointmentIntent)
                    } else {
                        // Same intent as above, but ARG_PROFILE_IMAGE is empty because the profile
                        // has no image URL.
                        val bookAppointmentIntent = Intent(fragment.requireActivity(), BookAppointmentActivity::class.java)
                        bookAppointmentIntent.putExtra("doc_id", resource.data?.user?.id)
                        bookAppointmentIntent.putExtra("ARG_PROFILE_IMAGE", "")
                        bookAppointmentIntent.putExtra(
                            "ARG_DOC_NAME",
                            "${resource.data?.user?.firstName} ${resource.data?.user?.last_name}"
                        )
                        bookAppointmentIntent.putExtra(
                            "ARG_DOC_HOSPITAL",
                            "${resource.data?.hospital?.name} ${resource.data?.hospital?.city}"
                        )

                        bookAppointmentIntent.putExtra(
                            "ARG_DOC_VIDEO_CHARGE",
                            resource.data?.modes?.videoFollowupCharge
                        )
                        bookAppointmentIntent.putExtra(
                            "ARG_DOC_IN_PERSON_CHARGE",
                            resource.data?.modes?.physicalFollowupCharge
                        )

                        bookAppointmentIntent.putExtra(
                            "ARG_DOC_IN_VIDEO_FOLLOWUP_DAYS",
                            resource.data?.modes?.videoFollowupDays
                        )
                        bookAppointmentIntent.putExtra(
                            "ARG_DOC_IN_PHYSICAL_FOLLOWUP_DAYS",
                            resource.data?.modes?.physicalFollowupDays
                        )
                        bookAppointmentIntent.putExtra("ARG_AVAILABILITY", resource.data?.user?.availability)
                        bookAppointmentIntent.putExtra(
                            "ARG_IS_VIDEO_FOLLOWUP_AVAILABLE",
                            resource.data?.modes?.isVideoFollowupAvailable
                        )
                        bookAppointmentIntent.putExtra(
                            "ARG_IS_PHYSICAL_FOLLOWUP_AVAILABLE",
                            resource.data?.modes?.isPhysicalFollowupAvailable
                        )

                        bookAppointmentIntent.putExtra(
                            "ARG_CONSULTATION_ID",
                            fragment.selectedConsultation?.id
                        )
                        bookAppointmentIntent.putExtra("arg_flow", "consultation_list_follow_up")
                        bookAppointmentIntent.putExtra("ARG_SYMPTOMS", fragment.filterSlot)
                        bookAppointmentIntent.putExtra("ARG_PATIENT_ID", fragment.filterType)
                        fragment.requireActivity().startActivity(bookAppointmentIntent)
                    }
                }
            } else {
                // Shown with start gravity, the doctor_availability title, the
                // doctor_offline_message text and an OK button. No booking or follow-up happens.
                DialogUtils.showMessageDialog(fragment.getString(R.string.doctor_availability), Gravity.START
                    ,fragment.getString(R.string.doctor_offline_message),fragment.getString(R.string.ok),
                    fragment.getActivity() as Context
                )
            }
        }
        else if(resource.status == ResponseStatus.LOADING){
            // This loading dialog is the one that the success and final branches later dismiss.
            DialogUtils.showLoading(fragment.requireActivity())
        }
        else{
            // Any other status, such as an error, just dismisses the dialog without showing a
            // message.
            DialogUtils.dismissDialog(fragment.requireActivity())
        }
    }
}
