/*
 * Receives the date chosen for a start-date or end-date sub-filter and stores it on the fragment.
 * It rejects a start after the last accepted end, or an end before the last accepted start, with a
 * snackbar. An accepted date is written both to the fragment's fields and to the sub-filter's
 * display value, then the sub-filter list is redrawn.
 */
package com.daltetix.opd.ui.activity.ui.filter

import android.app.DatePickerDialog
import android.content.Context
import android.widget.DatePicker
import com.daltetix.opd.R
import com.daltetix.opd.api.model.AppointmentSubFilter
import com.daltetix.opd.util.DialogUtils
import java.text.SimpleDateFormat
import java.util.Calendar

internal class FilterDatePickerListener(
    private val fragment: AppointmentFilterFragment,
    private val subFilter: AppointmentSubFilter,
) :
    DatePickerDialog.OnDateSetListener {
    override fun onDateSet(view: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
        // Only the date fields are replaced, so the time of day stays at the current time.
        val cal = Calendar.getInstance()
        cal[Calendar.YEAR] = year
        cal[Calendar.MONTH] = month
        cal[Calendar.DAY_OF_MONTH] = dayOfMonth
        // yyyy-MM-dd strings sort in date order, so they are compared as text
        val sdf2 = SimpleDateFormat("yyyy-MM-dd")
        // The sub-filter's name picks the branch, so filterName must be non-null; a name matching
        // neither string does nothing.
        if (subFilter.filterName?.equals(fragment.getString(R.string.select_start_date))!!) {
            fragment.startDate = cal.time
            // The check uses originalEndDate, the last accepted end, and not endDate. A rejected
            // start still leaves startDate set but leaves originalStartDate and the sub-filter
            // unchanged.
            if (fragment.startDate != null && fragment.originalEndDate != null) {
                if (sdf2.format((fragment.startDate)!!) != sdf2.format((fragment.originalEndDate)!!)) if ((sdf2.format(
                        (fragment.startDate!!)
                    ) > sdf2.format(fragment.originalEndDate!!))
                ) {
                    DialogUtils.showSnackbar(
                        "Start date cannot be greater than End date",
                        fragment.activity as Context, R.color.redColor
                    )
                    // Returning here skips the selection and the adapter refresh, so the previous
                    // start value stays shown.
                    return
                }
            }
            fragment.originalStartDate = cal.time
            // The picker month is zero-based, so a picker month of 0 is written as 1 in this
            // year/month/day text.
            fragment.pendingFilterValue = java.lang.String.valueOf(year) + "/" + (month + 1) + "/" + dayOfMonth
            subFilter.filterValue =
                java.lang.String.valueOf(dayOfMonth) + "-" + DialogUtils.getMonthName(
                    month
                ) + "-" + year
            subFilter.isSelected = true
            fragment.subFilterAdapter?.notifyDataSetChanged()
        } else if (subFilter.filterName?.equals(fragment.getString(R.string.select_end_date))!!) {
            fragment.endDate = cal.time
            if (fragment.originalStartDate != null && fragment.endDate != null) {
                // Same check mirrored: a chosen end day before the last accepted start is
                // rejected, and an equal day is always accepted.
                if (sdf2.format((fragment.originalStartDate)!!) != sdf2.format((fragment.endDate)!!)) if ((sdf2.format(
                        (fragment.endDate!!)
                    ) < sdf2.format(fragment.originalStartDate!!))
                ) {
                    DialogUtils.showSnackbar(
                        "End date cannot be less than Start date",
                        fragment.activity as Context, R.color.redColor
                    )
                    return
                }
            }
            fragment.originalEndDate = cal.time
            // The end branch writes pendingFilterLabel, while the start branch writes
            // pendingFilterValue.
            fragment.pendingFilterLabel =
                java.lang.String.valueOf(year) + "/" + (month + 1) + "/" + dayOfMonth
            subFilter.filterValue =
                java.lang.String.valueOf(dayOfMonth) + "-" + DialogUtils.getMonthName(
                    month
                ) + "-" + year
            subFilter.isSelected = true
            fragment.subFilterAdapter?.notifyDataSetChanged()
        }
    }
}
