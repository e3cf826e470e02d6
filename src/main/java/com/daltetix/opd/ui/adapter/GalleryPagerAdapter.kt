/*
 * Supplies a three-tab pager whose titles come from tabTitleIds by position. Its pages are basic
 * information, education and schedule fragments. FragmentPagerAdapter keeps created fragments in
 * the FragmentManager, and BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT lets only the visible page reach
 * the resumed state.
 */
package com.daltetix.opd.ui.adapter

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.daltetix.opd.ui.DoctorEducationFragment
import com.daltetix.opd.ui.activity.BasicInformationFragment
import com.daltetix.opd.ui.activity.ui.DoctorScheduleFragment
import com.daltetix.opd.ui.activity.ui.gallery.GalleryFragment

class GalleryPagerAdapter(private val context: Context, fm:FragmentManager)  : FragmentPagerAdapter(fm,BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT   ) {
    override fun getPageTitle(position: Int): CharSequence? {
        // The position indexes tabTitleIds directly, so that array must have at least getCount
        // entries. With three entries, position 3 would throw ArrayIndexOutOfBoundsException.
        return context.resources.getString( tabTitleIds[position])
    }
    override fun getItem(position: Int): Fragment {
        return when (position) {
            0 ->  BasicInformationFragment.newInstance()
            1 ->   DoctorEducationFragment.newInstance()
            2 -> DoctorScheduleFragment.newInstance()
            else ->  GalleryFragment()
        }
    }


    override fun getCount(): Int {
        return 3
    }


}
