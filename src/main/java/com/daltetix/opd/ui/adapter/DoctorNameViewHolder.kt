/*
 * Holds a row that shows an IdName's name. The TextView is looked up on every bind, so tvName is
 * unset until bind first runs.
 */
package com.daltetix.opd.ui.adapter

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.daltetix.opd.R
import com.daltetix.opd.api.model.IdName

class DoctorNameViewHolder(private val view: View) : RecyclerView.ViewHolder(view) {
    lateinit var tvName: TextView
    fun bind(item:IdName){
        tvName=view.findViewById(R.id.name)
        tvName.text=item.name
    }
}
