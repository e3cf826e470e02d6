/*
 * Switches the doctor list between all doctors and online doctors by updating the fragment's
 * filter fields and then reloading page 1 with them. When turned on, it builds a comma-separated
 * list of ids that are in the stored status's allUsers but not in busyUsers.
 */
package com.daltetix.opd.ui.activity.ui

import android.widget.CompoundButton
import com.daltetix.opd.R
import com.daltetix.opd.util.ErrorMessageParser

internal class OnlineCheckedListener(private val fragment: DoctorListFragment) :
        CompoundButton.OnCheckedChangeListener {
        override fun onCheckedChanged(compoundButton: CompoundButton?, isChecked: Boolean) {

            if (isChecked) {
                fragment.mode = fragment.requireActivity().getString(R.string.online_small)
                fragment.online = fragment.requireActivity().getString(R.string.true_value)
                val freeUsers = ErrorMessageParser<Any>().getUsersStatus(fragment.requireContext())
                val freeOnlineDoctorList = freeUsers?.allUsers?.toList()
                val freeOnlineBusyList = freeUsers?.busyUsers?.toList()
                val list: MutableList<String>? = freeOnlineDoctorList?.toMutableList()
                // removeAll drops every busy id: all [a,b,c] with busy [b] leaves [a,c], which
                // becomes "a,c" once dropLast removes the trailing comma.
                if (!list.isNullOrEmpty() && !freeOnlineBusyList.isNullOrEmpty()) {
                    list.removeAll(freeOnlineBusyList)
                }
                // If the list is empty or absent, logicalOrIds keeps its previous value.
                if (!list.isNullOrEmpty()) {
                    val stringBuilder = StringBuilder()
                    for (value in list) {
                        stringBuilder.append(value).append(",")
                    }
                    fragment.logicalOrIds = stringBuilder.toString().dropLast(1)
                }
                fragment.fetchDoctors(1, null, fragment.online, fragment.gender,
                    fragment.mode, null, null, fragment.status, fragment.specialization, fragment.language,
                    fragment.logicalOrIds, fragment.multiple)
            } else {
                // Clearing mode, online and logicalOrIds makes the reload ignore online status,
                // while the other filters stay.
                fragment.mode = null
                fragment.online = null
                fragment.logicalOrIds = null
                fragment.fetchDoctors(1, null, fragment.online, fragment.gender,
                    fragment.mode, null, null, fragment.status, fragment.specialization, fragment.language,
                    fragment.logicalOrIds, fragment.multiple)
            }
        }
    }
