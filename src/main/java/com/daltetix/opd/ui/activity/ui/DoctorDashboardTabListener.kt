/*
 * Restyles the doctor dashboard's custom tabs as they gain or lose selection. Each tab's
 * LinearLayout gets a selected or plain bordered background. The appointment and consult tabs also
 * swap their icon and switch their label between bold and normal. Reselecting a tab changes
 * nothing.
 */
package com.daltetix.opd.ui.activity.ui

import android.graphics.Typeface
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.google.android.material.tabs.TabLayout
import com.daltetix.opd.R

class DoctorDashboardTabListener(private val fragment: DoctorDashboardFragment) : TabLayout.OnTabSelectedListener {
    override fun onTabSelected(tab: TabLayout.Tab?) {
        // Every tab must have a LinearLayout custom view. A null tab or view, or another view
        // type, makes the cast throw.
        val layout = tab?.customView as LinearLayout
        layout.background = fragment.getResources()?.getDrawable(R.drawable.round_rectangle_with_border_selected)
        // The tab is told apart by its layout id. Tabs with other ids only change background.
        when (layout.id) {
            R.id.appointment_tab -> {
                val icon = layout.findViewById<ImageView>(R.id.appointment_icon)
                // The icons are not named alike. The appointment tab uses ic_appointment when
                // selected and ic_appointment_unselected otherwise; the consult tab uses
                // ic_consult_selected and ic_consult.
                icon.setBackgroundResource(R.drawable.ic_appointment)
                val text = layout.findViewById<TextView>(R.id.appointment_text)
                text.setTypeface(null, Typeface.BOLD)
            }
            R.id.consult_tab -> {
                val consultIcon = layout.findViewById<ImageView>(R.id.consult_icon)
                consultIcon.setBackgroundResource(R.drawable.ic_consult_selected)
                val consultText = layout.findViewById<TextView>(R.id.consult_text)
                consultText.setTypeface(null, Typeface.BOLD)
            }
            else -> {}
        }
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
        val layout = tab?.customView as LinearLayout
        layout.background = fragment.getResources()?.getDrawable(R.drawable.round_rectangle_with_border)
        when (layout.id) {
            R.id.appointment_tab -> {
                layout.findViewById<ImageView>(R.id.appointment_icon).setBackgroundResource(R.drawable.ic_appointment_unselected)
                layout.findViewById<TextView>(R.id.appointment_text).setTypeface(null, Typeface.NORMAL)
            }
            R.id.consult_tab -> {
                layout.findViewById<ImageView>(R.id.consult_icon).setBackgroundResource(R.drawable.ic_consult)
                layout.findViewById<TextView>(R.id.consult_text).setTypeface(null, Typeface.NORMAL)
            }
            else -> {}
        }
    }

    override fun onTabReselected(tab: TabLayout.Tab?) {}
}
