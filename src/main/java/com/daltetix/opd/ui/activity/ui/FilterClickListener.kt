/*
 * Opens the doctor filter screen and passes the fragment's current filter values as extras so that
 * screen can start from them. It waits for a result with request code 1001.
 */
package com.daltetix.opd.ui.activity.ui

import android.content.Intent
import android.view.View
import com.daltetix.opd.R
import com.daltetix.opd.ui.activity.FilterActivity

internal class FilterClickListener(private val fragment: DoctorListFragment) :
        View.OnClickListener {
        override fun onClick(view: View?) {
            val intent = Intent(fragment.activity, FilterActivity::class.java)
            // Only non-null filters are sent. The extra keys come from string resources, so the
            // receiving screen must read them with the same resource strings.
            if (fragment.gender != null) {
                intent.putExtra(fragment.requireActivity().getString(R.string.gender),
                    fragment.gender?.name)
            }
            if (fragment.modeOfConsult != null)
            {
                if (fragment.modeOfConsult == "Video" )
                    fragment.modeOfConsult = "Video"
                else if(fragment.modeOfConsult == "Physical")
                    fragment.modeOfConsult = "Physical"
                intent.putExtra(fragment.requireActivity().getString(R.string.mode_of_consult),
                    fragment.modeOfConsult)
            }
            // Language and specialization are sent as their toString() text, whatever type the
            // fragment holds them in.
            if (fragment.language != null) intent.putExtra(fragment.requireActivity().getString(R.string.language),
                fragment.language.toString())
            if (fragment.specialization != null) intent.putExtra(fragment.requireActivity().getString(R.string.specialization),
                fragment.specialization.toString())
            if (fragment.online != null) intent.putExtra(fragment.requireActivity().getString(R.string.online),
                fragment.online)
            if (fragment.logicalOrIds != null) intent.putExtra(fragment.requireActivity().getString(R.string.logicalOrIds),
                fragment.logicalOrIds)
            if (fragment.multiple != null) intent.putExtra(fragment.requireActivity().getString(R.string.multiple),
                fragment.multiple)
            // filterType is set to the constant "FILTER_TYPE_DOCTOR" on every click, independent
            // of the other extras.
            intent.putExtra("filterType", "FILTER_TYPE_DOCTOR")
            (fragment).startActivityForResult(intent, 1001)
        }
    }
