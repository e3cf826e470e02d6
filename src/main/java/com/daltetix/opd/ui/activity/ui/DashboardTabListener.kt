/*
 * Restyles the custom tab views of a TabLayout as selection moves. The newly selected tab gets the
 * selected border drawable, a selected icon and a bold label, and the tab left behind gets the
 * plain border, an unselected icon and a normal label. The custom view's id decides which icon and
 * label change, so only the appointment, report and consult tabs get icon and text styling; a view
 * with any other id has only its background swapped. Reselecting a tab changes nothing.
 */
package com.daltetix.opd.ui.activity.ui

import android.graphics.Typeface
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.google.android.material.tabs.TabLayout
import com.daltetix.opd.R

// onTabSelected: tab selected, onTabUnselected: tab unselected, onTabReselected: tab reselected
class DashboardTabListener internal constructor(val fragment: DashboardFragment) : TabLayout.OnTabSelectedListener {

    override fun onTabSelected(tab: TabLayout.Tab?) {
        // Requires tab?.customView to give a LinearLayout; a null tab or another view type throws on this
        // cast.
        val view: LinearLayout = tab?.customView as LinearLayout
        view.background = fragment.resources?.getDrawable(R.drawable.round_rectangle_with_border_selected)
        // Must stay paired with the branches in onTabUnselected: each tab id swaps its icon and sets bold here,
        // normal there.
        when (view.id) {
            // Drawable names differ per tab: the appointment tab uses ic_appointment when selected
            // and ic_appointment_unselected when not, while report and consult use the *_selected
            // names for the selected state.
            R.id.appointment_tab -> {
                view.findViewById<ImageView>(R.id.appointment_icon)
                    .setBackgroundResource(R.drawable.ic_appointment)
                view.findViewById<TextView>(R.id.appointment_text).setTypeface(null, Typeface.BOLD)
            }
            R.id.report_tab -> {
                view.findViewById<ImageView>(R.id.report_icon)
                    .setBackgroundResource(R.drawable.ic_report_selected)
                view.findViewById<TextView>(R.id.report_text).setTypeface(null, Typeface.BOLD)
            }
            R.id.consult_tab -> {
                view.findViewById<ImageView>(R.id.consult_icon)
                    .setBackgroundResource(R.drawable.ic_consult_selected)
                view.findViewById<TextView>(R.id.consult_text).setTypeface(null, Typeface.BOLD)
            }
        }
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
        // Same cast requirement as in onTabSelected; a tab without a LinearLayout custom view
        // throws here too.
        val view: LinearLayout = tab?.customView as LinearLayout
        view.background = fragment.resources?.getDrawable(R.drawable.round_rectangle_with_border)
        when (view.id) {
            R.id.appointment_tab -> {
                view.findViewById<ImageView>(R.id.appointment_icon)
                    .setBackgroundResource(R.drawable.ic_appointment_unselected)
                view.findViewById<TextView>(R.id.appointment_text).setTypeface(null, Typeface.NORMAL)
            }
            R.id.report_tab -> {
                view.findViewById<ImageView>(R.id.report_icon)
                    .setBackgroundResource(R.drawable.ic_report)
                view.findViewById<TextView>(R.id.report_text).setTypeface(null, Typeface.NORMAL)
            }
            R.id.consult_tab -> {
                view.findViewById<ImageView>(R.id.consult_icon)
                    .setBackgroundResource(R.drawable.ic_consult)
                view.findViewById<TextView>(R.id.consult_text).setTypeface(null, Typeface.NORMAL)
            }
        }
    }

    /**
     * Left empty, so tapping the current tab keeps its selected styling as it is.
     */
    override fun onTabReselected(tab: TabLayout.Tab?) {

    }
}
