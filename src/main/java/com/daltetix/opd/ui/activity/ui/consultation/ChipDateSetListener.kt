/*
 * Handles a date picked on one of two filter chips of the consultation list fragment and writes it
 * into the fragment's shared date fields and filterParams. The start chip stores startDate and a
 * slash-joined slot string. The end chip stores selectedDate and its own slot string. When both
 * dates are set, each pick is checked against the other: an accepted pick relabels its chip, and a
 * refused one shows a red snackbar instead. Once neither chip shows its placeholder text, the list
 * is emptied and the view model reloads with the current filters.
 */
package com.daltetix.opd.ui.activity.ui.consultation

import android.app.DatePickerDialog
import android.content.Context
import android.content.res.ColorStateList
import android.widget.DatePicker
import androidx.core.content.ContextCompat
import com.google.android.material.chip.Chip
import com.daltetix.opd.R
import com.daltetix.opd.util.DialogUtils
import java.text.SimpleDateFormat
import java.util.Calendar
import kotlin.jvm.internal.Ref

/**
 * Each instance is bound to one chip, and whether that chip is the fragment's start-date chip
 * decides which branch runs.
 */
private class ChipDateSetListener(private val fragment: ConsultationListFragment,
                                  private val chip: Chip, private val startDateRef: Ref.IntRef,
                                  private val endDateRef: Ref.IntRef, private val slotRef: Ref.IntRef) : DatePickerDialog.OnDateSetListener
{
    override fun onDateSet(view: DatePicker?, year: Int, monthOfYear: Int, dayOfMonth: Int)
    {
        // getInstance starts at the current moment and only the date fields are replaced, so the
        // time of day remains; that is why the checks below compare day-only strings.
        val cldr = Calendar.getInstance()
        cldr.set(Calendar.YEAR, year)
        cldr.set(Calendar.MONTH, monthOfYear)
        cldr.set(Calendar.DAY_OF_MONTH, dayOfMonth)

        if (chip.id == fragment.binding.startDate.id)
        {
            // These are saved so that a refused start date can be rolled back below.
            val prevSlotDateStartDate = fragment.slotDateStartDate
            val prevStartDate = fragment.startDate
            // The picker's months are zero-based, hence the +1, and nothing is zero-padded: day 5
            // of month index 2 gives the year followed by "/3/5".
            fragment.slotDateStartDate = year.toString() + "/" + (monthOfYear + 1) + "/" + dayOfMonth
            fragment.startDate = cldr.time
            // selectedDate holds the end date, and the order check runs only when both dates
            // exist.
            if (fragment.startDate != null && fragment.selectedDate != null)
            {
                // Fixed-width yyyyMMdd text compares in calendar order and ignores the time of
                // day. A start on the same day as the end passes; only a strictly later start is
                // refused.
                val sdf = SimpleDateFormat("yyyyMMdd")
                val strStartDate = sdf.format(fragment.startDate)
                val strEndtDate = sdf.format(fragment.selectedDate)
                if (strStartDate.compareTo(strEndtDate) > 0)
                {
                    // On rejection the chip keeps its previous text and the start_date filter is
                    // not touched, and the fragment's start date fields are restored to their
                    // previous values.
                    fragment.slotDateStartDate = prevSlotDateStartDate
                    fragment.startDate = prevStartDate
                    DialogUtils.showSnackbar("Start date cannot be greater than End date", fragment.activity as Context, R.color.redColor)
                    // Even on refusal the chip stays checked and restyled, but date range mode is
                    // switched off.
                    chip.isCheckable = true
                    chip.isChecked = true
                    chip.chipBackgroundColor = ColorStateList.valueOf(ContextCompat.getColor(fragment.requireActivity(), R.color.trans_white))
                    chip.setTextColor(fragment.resources.getColor(R.color.appointment_msg))
                    chip.chipStrokeColor = ColorStateList.valueOf(ContextCompat.getColor(fragment.requireActivity(), R.color.appointment_msg))
                    fragment.isDateRangeMode = false
                }
                else
                {
                    // The label reads day-month-year, with the month text taken from formatMonth.
                    val dateString: String = dayOfMonth.toString() + "-" + fragment.formatMonth(monthOfYear) + "-" + year.toString()
                    fragment.filterParams.put("start_date", fragment.slotDateStartDate)

                    chip.text = dateString
                    chip.isCheckable = true
                    chip.isChecked = true
                    chip.chipBackgroundColor = ColorStateList.valueOf(ContextCompat.getColor(fragment.requireActivity(), R.color.trans_white))
                    chip.setTextColor(fragment.resources.getColor(R.color.appointment_msg))
                    chip.chipStrokeColor = ColorStateList.valueOf(ContextCompat.getColor(fragment.requireActivity(), R.color.appointment_msg))
                    fragment.endDate = fragment.startDate
                    fragment.isDateRangeMode = true
                }
            }
            else
            {
                // No end date is set yet, so the start date is accepted without any order check.
                fragment.slotDateStartDate = year.toString() + "/" + (monthOfYear + 1) + "/" + dayOfMonth
                fragment.filterParams.put("start_date", fragment.slotDateStartDate)
                fragment.startDate = cldr.time
                val dateString: String = dayOfMonth.toString() + "-" + fragment.formatMonth(monthOfYear) + "-" + year.toString()

                chip.text = dateString
                chip.isCheckable = true
                chip.isChecked = true
                chip.chipBackgroundColor = ColorStateList.valueOf(ContextCompat.getColor(fragment.requireActivity(), R.color.trans_white))
                chip.setTextColor(fragment.resources.getColor(R.color.appointment_msg))
                chip.chipStrokeColor = ColorStateList.valueOf(ContextCompat.getColor(fragment.requireActivity(), R.color.appointment_msg))
                fragment.endDate = fragment.startDate
                fragment.isDateRangeMode = true
            }
        }
        else
        {
            // This is stored before the check below, which reads selectedDate.
            fragment.selectedDate = cldr.time

            fragment.slotDateEndDate = year.toString() + "/" + (monthOfYear + 1) + "/" + dayOfMonth
            if (fragment.startDate != null && fragment.selectedDate != null)
            {
                val sdf = SimpleDateFormat("yyyyMMdd")
                val strStartDate = sdf.format(fragment.startDate)
                val strEndtDate = sdf.format(fragment.selectedDate)
                if (strStartDate.compareTo(strEndtDate) > 0)
                {
                    // On refusal, the chip keeps its old text and the end_date filter keeps its
                    // old value.
                    DialogUtils.showSnackbar("End date cannot be less than Start date", fragment.activity as Context, R.color.redColor)
                    chip.isCheckable = true
                    chip.isChecked = true
                    chip.chipBackgroundColor = ColorStateList.valueOf(ContextCompat.getColor(fragment.requireActivity(), R.color.trans_white))
                    chip.setTextColor(fragment.resources.getColor(R.color.appointment_msg))
                    chip.chipStrokeColor = ColorStateList.valueOf(ContextCompat.getColor(fragment.requireActivity(), R.color.appointment_msg))
                }
                else
                {
                    val dateString: String = dayOfMonth.toString() + "-" + fragment.formatMonth(monthOfYear) + "-" + year.toString()
                    fragment.filterParams.put("end_date", fragment.slotDateEndDate)

                    chip.text = dateString
                    chip.isCheckable = true
                    chip.isChecked = true
                    chip.chipBackgroundColor = ColorStateList.valueOf(ContextCompat.getColor(fragment.requireActivity(), R.color.trans_white))
                    chip.setTextColor(fragment.resources.getColor(R.color.appointment_msg))
                    chip.chipStrokeColor = ColorStateList.valueOf(ContextCompat.getColor(fragment.requireActivity(), R.color.appointment_msg))
                }
            }
            else
            {
                // No start date is set, so any end date is accepted.
                val dateString: String = dayOfMonth.toString() + "-" + fragment.formatMonth(monthOfYear) + "-" + year.toString()

                fragment.filterParams.put("end_date", fragment.slotDateEndDate)

                chip.text = dateString
                chip.isCheckable = true
                chip.isChecked = true
                chip.chipBackgroundColor = ColorStateList.valueOf(ContextCompat.getColor(fragment.requireActivity(), R.color.trans_white))
                chip.setTextColor(fragment.resources.getColor(R.color.appointment_msg))
                chip.chipStrokeColor = ColorStateList.valueOf(ContextCompat.getColor(fragment.requireActivity(), R.color.appointment_msg))
            }
        }
        // Reload the list only once both dates have been picked
        if (!fragment.binding.endDate.text.toString().equals(fragment.getString(R.string.select_end_date), ignoreCase = true) && !fragment.binding.startDate.text.toString().equals(fragment.getString(R.string.select_start_date), ignoreCase = true))
        {
            // The list and listResponse are cleared before the request, so the adapter shows
            // nothing until new data arrives.
            fragment.consultations.clear()
            fragment.adapter.notifyDataSetChanged()
            fragment.listResponse = null
            // Both keys are rewritten from the slot strings, so the request carries the two dates
            // in year/month/day form.
            fragment.filterParams["start_date"] = fragment.slotDateStartDate
            fragment.filterParams["end_date"] = fragment.slotDateEndDate

            fragment.filterPatientName = fragment.filterParams?.get("id")
            fragment.filterDoctorName = fragment.filterParams?.get("doctor_name")
            fragment.filterConsultationId = fragment.filterParams?.get("patient_name")
            fragment.filterSpecialty = fragment.filterParams?.get("start_date")
            fragment.filterStatus = fragment.filterParams?.get("end_date")
            fragment.searchQuery = fragment.filterParams?.get("consultation_tool")
            fragment.filterDate = fragment.filterParams?.get("payment_status")
            fragment.filterTypeName = fragment.filterParams?.get("primary_consultation_id")
            // toInt is applied to the first and last filter values, so those must be null or
            // numeric text.
            fragment.viewModel.loadAllConsultations(
                1, fragment.filterPatientName?.toInt(), fragment.filterDoctorName,
                fragment.filterConsultationId, fragment.filterSpecialty, fragment.filterStatus, fragment.searchQuery,
                fragment.filterDate, fragment.filterTypeName?.toInt()
            )
        }
    }
}
