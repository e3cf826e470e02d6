/*
 * Supplies a two-page pager. Position 0 builds MyAppointmentsFragment with Constants.APPOINTMENTS
 * and position 1 builds a ConsultationListFragment. Every getItem call creates a new instance.
 */
package com.daltetix.opd.ui.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.daltetix.opd.ui.activity.ui.appointments.AppointmentsFragment
import com.daltetix.opd.ui.activity.ui.consultation.ConsultationListFragment
import com.daltetix.opd.ui.activity.ui.ui.myappointments.MyAppointmentsFragment
import com.daltetix.opd.util.Constants

class DoctorPagerAdapter(fm:FragmentManager,behavior:Int)  : FragmentStatePagerAdapter(fm,behavior) {
    override fun getItem(position: Int): Fragment {
        return when (position) {
            0 ->  MyAppointmentsFragment.newInstance(Constants.APPOINTMENTS)

            // Built with its no-argument constructor, unlike the newInstance factory used at
            // position 0.
            1 ->  ConsultationListFragment()

            else ->AppointmentsFragment()

            }
    }


    override fun getCount(): Int {
        return 2
    }


}
