/*
 * Keeps the fragment's doctor list in step with a lifecycle Observer: each non-empty emission
 * replaces the list's contents and tells the RecyclerView's adapter to redraw.
 */
package com.daltetix.opd.ui.addreport

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.daltetix.opd.R
import com.daltetix.opd.api.model.DoctorNameList

internal class DoctorListObserver(private val fragment: AddNewReportFragment) :
    Observer<List<DoctorNameList>> {
    override fun onChanged(doctorNameList: List<DoctorNameList>) {
        // An empty emission is ignored, so the doctors already shown stay on screen.
        if (doctorNameList.isNotEmpty()) {
            fragment.doctorList.clear()
            fragment.doctorList.addAll(doctorNameList)
            val rcl_doctor_list = fragment.binding.root.findViewById<RecyclerView>(R.id.reclDoctorList)
            rcl_doctor_list.adapter?.notifyDataSetChanged()
        }
    }
}
