/*
 * Fills the upcoming-appointments pager from a list result. It sorts appointments by time and
 * keeps only those whose end, meaning start time plus the session length in minutes, is not yet
 * past. It then rebuilds the pager adapter over the fragment's filteredList or shows the
 * no-appointment layout instead. A null, empty or fully expired list all lead to that same empty
 * state. LOADING shows the progress bar, and an ERROR result changes nothing.
 */
package com.daltetix.opd.ui.activity.ui.ui.myappointments

import android.util.Log
import android.view.View
import androidx.lifecycle.Observer
import com.daltetix.opd.api.model.Appointments
import com.daltetix.opd.api.model.Resource
import com.daltetix.opd.api.model.ResponseStatus
import com.daltetix.opd.ui.adapter.UpcomingAppointmentsPagerAdapter
import java.text.SimpleDateFormat
import java.util.Calendar

internal class UpcomingAppointmentsObserver(private val fragment: MyAppointmentsFragment) :
    Observer<Resource<List<Appointments>>> {
    override fun onChanged(value: Resource<List<Appointments>>) {
        onUpcomingResult(value)
    }

    private fun onUpcomingResult(resource: Resource<List<Appointments>>) {
        if (resource.status == ResponseStatus.SUCCESS) {
            if (!resource.data.isNullOrEmpty()) {
                // The sorted copy only sets the order in which items are checked and added to
                // filteredList.
                val sortedList =
                    resource.data!!.sortedWith(TimeAscComparator())
                fragment.filteredList.clear()
                // The old adapter is told right away that its backing list was emptied, before any
                // replacement is set.
                fragment.binding.upcomingAppointmentsPager.adapter?.notifyDataSetChanged()
                for (i in 0 until sortedList.size) {
                    // Each time must match this pattern, or parse throws. The formatter uses the
                    // device's default time zone and locale.
                    val date = SimpleDateFormat("yyyy/MM/dd HH:mm:ss")
                    val now = fragment.getDateAfterMinutes(0)
                    var futureDate = date.parse(sortedList[i].time)
                    val c = Calendar.getInstance()
                    c.time = futureDate
                    // session must be non-null and numeric, or this throws. For example, a start
                    // of 10:00:00 with session "30" ends at 10:30:00. At 10:29 the item is kept,
                    // at 10:31 it is dropped.
                    c.add(Calendar.MINUTE, sortedList[i].session!!.toInt())
                    futureDate = c.time
                    //show to user only if current time is not after the session end
                    if (!now.after(futureDate)) {
                        fragment.filteredList.add(sortedList[i])
                    }
                    // Every sorted item is logged, including those dropped as expired.
                    Log.d("\uD83E\uDD80UpComingSortedList", sortedList[i].time)
                }

                //show the pager only when upcoming appointments remain
                if (fragment.filteredList.isNotEmpty()) {
                    if (fragment.filteredList.size > 0) {
                        fragment.filteredList.sortedWith(
                            UpcomingTimeComparator()
                        )
                        fragment.binding.upcomingAppointmentsPager.visibility = View.VISIBLE
                        fragment.binding.label.visibility = View.VISIBLE
                        fragment.binding.llProgressBarUpcoming.visibility = View.GONE
                        fragment.binding.noAppointtmentLl.visibility = View.GONE
                        fragment.binding.myappointments.visibility = View.VISIBLE
                        // A new adapter is built on each result, with the current
                        // roleType.
                        fragment.binding.upcomingAppointmentsPager.adapter =
                            UpcomingAppointmentsPagerAdapter(
                                fragment.childFragmentManager,
                                0,
                                fragment.filteredList,
                                fragment.roleType
                            )
                        fragment.binding.upcomingAppointmentsPager.adapter?.notifyDataSetChanged()
                    } else {
                        fragment.binding.upcomingAppointmentsPager.visibility =
                            View.GONE
                        fragment.binding.label.visibility = View.VISIBLE
                        fragment.binding.llProgressBarUpcoming.visibility =
                            View.GONE
                        fragment.binding.noAppointtmentLl.visibility = View.VISIBLE
                    }
                } else {
                    // The label stays visible in every empty state, and only the pager and
                    // progress bar are hidden.
                    fragment.binding.upcomingAppointmentsPager.visibility = View.GONE
                    fragment.binding.label.visibility = View.VISIBLE
                    fragment.binding.llProgressBarUpcoming.visibility = View.GONE
                    fragment.binding.noAppointtmentLl.visibility = View.VISIBLE
                }
            } else {
                fragment.binding.upcomingAppointmentsPager.visibility =
                    View.GONE
                fragment.binding.label.visibility = View.VISIBLE
                fragment.binding.llProgressBarUpcoming.visibility = View.GONE
                fragment.binding.noAppointtmentLl.visibility = View.VISIBLE
            }
        } else if (resource.status == ResponseStatus.LOADING) {
            // The label and the myappointments view are left as they are while loading.
            fragment.binding.llProgressBarUpcoming.visibility = View.VISIBLE
            fragment.binding.noAppointtmentLl.visibility = View.GONE
            fragment.binding.upcomingAppointmentsPager.visibility =
                View.GONE
        }
    }

}
