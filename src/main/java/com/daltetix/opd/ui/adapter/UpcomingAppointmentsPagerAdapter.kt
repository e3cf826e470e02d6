/*
 * Supplies one UpcomingAppointmentFragment page per appointment, or no pages when the list is
 * null. getItem reads the appointment at the page's position, builds the name text its user role
 * calls for, and passes that text with the appointment's other fields to newInstance.
 */
package com.daltetix.opd.ui.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.daltetix.opd.api.model.Appointments
import com.daltetix.opd.ui.UpcomingAppointmentFragment
import com.daltetix.opd.util.Constants

class UpcomingAppointmentsPagerAdapter (
    fm: FragmentManager,
    behaviour: Int,
    private val appointments: List<Appointments>?,
    private val mUserRole: Int
) : androidx.fragment.app.FragmentStatePagerAdapter(fm, behaviour) {
    /**
     * These are kept between getItem calls. Since mUserRole never changes, only one of the two is
     * ever assigned, and the other reaches every page as null.
     */
    private var patientName: String? = null
    private var participants: String? = null
    private var currentPosition: Int? = 0


    override fun getCount(): Int {
        return if(appointments != null){
            appointments.size
        } else {
            0
        }
    }

    override fun getItem(position: Int): Fragment {
        val appointment = appointments?.get(position)
        /* for this role, pass the patient's name followed by the receiving user's name */
        if(Constants.zeroType == mUserRole){
            // The patient is the booked-for person when there is one, else the booking user. For
            // example, bookedFor F L and toUser G H give "Patient : F L", then a line break, then
            // "G H".
            if(appointment?.bookedFor != null){
                participants = "Patient : ${appointment?.bookedFor?.firstName} ${appointment?.bookedFor?.last_name}" + "\n" + "${appointment?.toUser?.firstName} ${appointment?.toUser?.last_name}"
            } else {
                participants = "Patient :  ${appointment?.fromUser?.firstName} ${appointment?.fromUser?.last_name}" + "\n" +"${appointment?.toUser?.firstName} ${appointment?.toUser?.last_name}"
            }
        } else {
            if(appointment?.bookedFor != null){
                patientName = "${appointment?.bookedFor?.firstName} ${appointment?.bookedFor?.last_name}"
            } else {
                patientName = "${appointment?.fromUser?.firstName} ${appointment?.fromUser?.last_name}"
            }
        }

        // The subtitle is the first doctor specialization's name, else ",name, city" of the
        // hospital when both are set (name A and city B give ",A, B"), else empty. The appointment
        // id, toUser id and fromUser id are asserted non-null, so an appointment lacking any of
        // them throws here.
        return UpcomingAppointmentFragment.newInstance(appointment?.profileImageUrl,
            appointment?.time, appointment?.status,
            "${appointment?.toUser?.firstName} ${appointment?.toUser?.last_name}",
            if (appointment?.doctorSpecializations != null && appointment.doctorSpecializations!!.size > 0)
                "${appointment?.doctorSpecializations!![0]?.name}"
            else (if (appointment?.hospital?.name != null && appointment?.hospital?.city != null) "," + appointment?.hospital?.name + ", " + appointment?.hospital?.city else "")
            , appointment?.id!!, "${appointment.fromUser?.firstName} ${appointment.fromUser?.last_name}",
            appointment.toUser?.id!!, appointment.toUser?.availability,
            appointment.tool, mUserRole, appointment.fromUser?.id!!
            ,appointment.session, appointment.toUser?.isFcmRegistered?:false,
            if (appointment.bookedFor != null) appointment.bookedFor?.id else 0, appointment.canViewAppointment?:false,
            appointment.canInitiateDirectCallAndFollowup?:false, participants, patientName, if(appointment.bookedFor != null) appointment.bookedFor?.id else appointment.fromUser?.id)
    }

}
