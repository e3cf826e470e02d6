/*
 * Pager that builds one InformationCenterVideoFragment per InformationCenter item and shows no
 * pages when the list is null.
 */
package com.daltetix.opd.ui.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.daltetix.opd.api.model.InformationCenter
import com.daltetix.opd.ui.InformationCenterVideoFragment

class InformationCenterPagerAdapter(
        fm: FragmentManager,
        behavior: Int,
        private var items: List<InformationCenter>?
) : FragmentPagerAdapter(fm, behavior) {


    override fun getCount(): Int {
        return items?.size ?: 0
    }

    override fun getItem(position: Int): Fragment {
        // Only the first media entry is used; an item without media gives the fragment a null url.
        val mediaUrl = items?.get(position)?.media?.firstOrNull()?.mediaUrl

        return InformationCenterVideoFragment.newInstance(mediaUrl)
    }
}
