/*
 * Shows the doctor's first and last names, joined by a space, in tvDoctorName. The view is looked
 * up again on each bind, and tvDoctorName stays unset until the first bind.
 */
package com.daltetix.opd.ui.adapter

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.daltetix.opd.R
import com.daltetix.opd.api.model.DoctorNameList

class DoctorNameRowViewHolder(private val view: View) : RecyclerView.ViewHolder(view) {

    lateinit var tvDoctorName: TextView

    fun bind(item: DoctorNameList) {
        tvDoctorName = view.findViewById(R.id.tvDoctorName)
        tvDoctorName.text = "${item.firstName} ${item.lastName}"
    }
}
