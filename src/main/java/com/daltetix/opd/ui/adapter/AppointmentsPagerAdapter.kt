/*
 * Supplies a fragment pager with three pages: a MyAppointmentsFragment, a ReportsFragment built
 * with null, 0 and null, and a DoctorListFragment. Each getItem call creates a new instance.
 */
package com.daltetix.opd.ui.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.daltetix.opd.ui.ReportsFragment
import com.daltetix.opd.ui.activity.ui.DoctorListFragment
import com.daltetix.opd.ui.activity.ui.ui.myappointments.MyAppointmentsFragment

class AppointmentsPagerAdapter(fm:FragmentManager,behavior:Int)  : FragmentStatePagerAdapter(fm,behavior) {
    override fun getItem(position: Int): Fragment {
        return when (position) {
            0 ->  MyAppointmentsFragment.newInstance()
            1 ->  ReportsFragment.newInstance(null, 0, null)
            2 ->DoctorListFragment.newInstance()
            else ->   MyAppointmentsFragment.newInstance()
        }
    }


    /**
     * The pager asks getItem only for positions 0 through 2.
     */
    override fun getCount(): Int {
        return 3
    }


}
