/*
 * Handles a date picked in a picker dialog for either the start or the end chip of the reports
 * screen, and writes the result into fields on ReportsFragment. The chip's id picks the branch:
 * the start chip's id selects the start path, and any other chip is treated as the end. A pick
 * that would put the start after the end is undone and a red snackbar is shown. An accepted pick
 * relabels the chip and records a slash-separated date in activeFilters. Once both chips show
 * something other than their placeholder strings, the list for the checked report type is cleared
 * and reloaded from page 1 with the date filters.
 */
package com.daltetix.opd.ui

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
 * The listener keeps the fragment and the chip the dialog was opened for. All the state it changes
 * lives on the fragment.
 */
class DateSetListener(private val fragment: ReportsFragment, private val dateChip: Chip, private val selectedDateRef: Ref.IntRef, private val startDateRef: Ref.IntRef, private val endDateRef: Ref.IntRef) : DatePickerDialog.OnDateSetListener {

    override fun onDateSet(picker: DatePicker?, selectedYear: Int, selectedMonth: Int, selectedDay: Int) {
        // Calendar.getInstance starts at the current moment, so calendar.time keeps today's time
        // of day. Only year, month and day are replaced from the pick.
        val calendar = Calendar.getInstance()
        calendar.set(Calendar.YEAR, selectedYear)
        calendar.set(Calendar.MONTH, selectedMonth)
        calendar.set(Calendar.DAY_OF_MONTH, selectedDay)
        val chipId = dateChip.id
        if (chipId == fragment.binding.startDate.id) {
            val prevSlotDateStart = fragment.slotDateStart
            val prevStartDate = fragment.startDate
            // selectedMonth is zero-based, hence the +1, and nothing is zero-padded. Month index 2
            // and day 5 give ".../3/5".
            fragment.slotDateStart = "$selectedYear/" + (selectedMonth + 1) + "/" + selectedDay
            // The start date is stored before validation; a rejected pick puts back startDate and
            // slotDateStart, and the chip text and activeFilters keep their earlier values.
            fragment.startDate = calendar.time
            // Dates are compared as yyyyMMdd strings
            if (fragment.startDate != null && fragment.endDate != null && (SimpleDateFormat("yyyyMMdd").format(fragment.startDate).compareTo(SimpleDateFormat("yyyyMMdd").format(fragment.endDate)) > 0)) {
                // This is reached only when the start's day is strictly after the end's. Equal
                // days pass, since compareTo must exceed zero.
                fragment.slotDateStart = prevSlotDateStart
                fragment.startDate = prevStartDate
                DialogUtils.showSnackbar("Start date cannot be greater than End date", fragment.activity as Context, R.color.redColor)
                // Even on rejection the chip is set checked and given the selected colours, but
                // its text stays as before.
                dateChip.isCheckable = true
                dateChip.isChecked = true
                dateChip.chipBackgroundColor = ColorStateList.valueOf(ContextCompat.getColor(fragment.requireActivity(), R.color.trans_white))
                dateChip.setTextColor(fragment.resources.getColor(R.color.appointment_msg))
                dateChip.chipStrokeColor = ColorStateList.valueOf(ContextCompat.getColor(fragment.requireActivity(), R.color.appointment_msg))
                // refreshing is cleared here and set true on an accepted start pick. The end
                // branch never changes it.
                fragment.refreshing = false
                // Returning here skips the reload block at the end of the method.
                return
            } else {
                // The chip label is day-month-year, built from formatMonthAbbrev on the zero-based
                // month. activeFilters gets the slash form instead.
                val monthLabel: String = fragment.formatMonthAbbrev(selectedMonth)
                val yearString: String = (selectedYear.toString())
                val date: String = ("$selectedDay-$monthLabel-$yearString")
                fragment.activeFilters["start_date"] = fragment.slotDateStart
                dateChip.text = date
                dateChip.isCheckable = true
                dateChip.isChecked = true
                dateChip.chipBackgroundColor = ColorStateList.valueOf(ContextCompat.getColor(fragment.requireActivity(), R.color.trans_white))
                dateChip.setTextColor(fragment.resources.getColor(R.color.appointment_msg))
                dateChip.chipStrokeColor = ColorStateList.valueOf(ContextCompat.getColor(fragment.requireActivity(), R.color.appointment_msg))
                // pickedDate follows only start picks, never end picks.
                fragment.pickedDate = fragment.startDate
                fragment.refreshing = true
            }

        } else {
            // The end date is likewise stored before validation, and put back on a rejected pick.
            val prevSlotDateEnd = fragment.slotDateEnd
            val prevEndDate = fragment.endDate
            fragment.endDate = calendar.time
            fragment.slotDateEnd = "$selectedYear/" + (selectedMonth + 1) + "/" + selectedDay
            // This is the same day-level check as in the start branch, now run against the newly
            // stored end date.
            if (fragment.startDate != null && fragment.endDate != null && (SimpleDateFormat("yyyyMMdd").format(fragment.startDate).compareTo(SimpleDateFormat("yyyyMMdd").format(fragment.endDate)) > 0)) {
                fragment.slotDateEnd = prevSlotDateEnd
                fragment.endDate = prevEndDate
                DialogUtils.showSnackbar("End date cannot be less than Start date", fragment.activity as Context, R.color.redColor)
                dateChip.isCheckable = true
                dateChip.isChecked = true
                dateChip.chipBackgroundColor = ColorStateList.valueOf(ContextCompat.getColor(fragment.requireActivity(), R.color.trans_white))
                dateChip.setTextColor(fragment.resources.getColor(R.color.appointment_msg))
                dateChip.chipStrokeColor = ColorStateList.valueOf(ContextCompat.getColor(fragment.requireActivity(), R.color.appointment_msg))
                // Returning skips the reload. refreshing keeps whatever value it had.
                return
            } else {
                val monthLabel: String = fragment.formatMonthAbbrev(selectedMonth)
                val yearString: String = (selectedYear.toString())
                val date: String = ("$selectedDay-$monthLabel-$yearString")
                fragment.activeFilters["end_date"] = fragment.slotDateEnd
                dateChip.text = date
                dateChip.isCheckable = true
                dateChip.isChecked = true
                dateChip.chipBackgroundColor = ColorStateList.valueOf(ContextCompat.getColor(fragment.requireActivity(), R.color.trans_white))
                dateChip.setTextColor(fragment.resources.getColor(R.color.appointment_msg))
                dateChip.chipStrokeColor = ColorStateList.valueOf(ContextCompat.getColor(fragment.requireActivity(), R.color.appointment_msg))
            }

        }
        // The reload runs only when neither chip text equals its placeholder, compared
        // case-insensitively. So the first of two picks only updates its chip. ReportTypeListener
        // puts both placeholders back whenever the report type changes.
        if (!fragment.binding.endDate.text.toString().equals(fragment.getString(R.string.select_end_date), ignoreCase = true) && !fragment.binding.startDate.text.toString().equals(fragment.getString(R.string.select_start_date), ignoreCase = true)) {
            // If the checked chip id is neither report type, nothing is cleared or loaded.
            when (fragment.binding.reportType.checkedChipId) {
                R.id.lab_report -> {
                    // The lab list is emptied before page 1 is requested.
                    fragment.clearLabReportList()
                    // start_date is routed through searchQuery and end_date through
                    // ownerFilter. patient_id falls back to fragment.patientId when it is absent
                    // from the filters.
                    fragment.activeFilters["start_date"] = fragment.slotDateStart
                    // The slot fields already hold the accepted values here, because rejected
                    // picks return earlier.
                    fragment.activeFilters["end_date"] = fragment.slotDateEnd
                    if (fragment.activeFilters["patient_id"] != null) {
                        fragment.patientIdText = fragment.activeFilters["patient_id"]
                    } else {
                        fragment.patientIdText = fragment.patientId.toString()
                    }
                    if (fragment.activeFilters["start_date"] != null) {
                        fragment.searchQuery = fragment.activeFilters["start_date"]
                    } else {
                        fragment.searchQuery = null
                    }
                    if (fragment.activeFilters["end_date"] != null) {
                        fragment.ownerFilter = fragment.activeFilters["end_date"]
                    } else {
                        fragment.ownerFilter = null
                    }
                    // The multiple_fields filter becomes nameFilter, or null when it is absent.
                    if (fragment.activeFilters["multiple_fields"] != null) {
                        fragment.nameFilter = fragment.activeFilters["multiple_fields"]
                    } else {
                        fragment.nameFilter = null
                    }
                    // patientIdText is parsed with toInt, so a non-numeric value throws
                    // NumberFormatException. The request always asks for page 1.
                    fragment.viewModel.loadPatientReports(1,fragment.patientIdText?.toInt(), fragment.searchQuery, fragment.ownerFilter, fragment.nameFilter)
                }
                R.id.prescription -> {
                    // This branch mirrors the lab branch, but it clears the prescription list and
                    // calls loadPrescriptions instead.
                    fragment.clearPrescriptionList()
                    fragment.activeFilters["start_date"] = fragment.slotDateStart
                    fragment.activeFilters["end_date"] = fragment.slotDateEnd
                    if (fragment.activeFilters["patient_id"] != null) {
                        fragment.patientIdText = fragment.activeFilters["patient_id"]
                    } else {
                        fragment.patientIdText = fragment.patientId.toString()
                    }
                    if (fragment.activeFilters["start_date"] != null) {
                        fragment.searchQuery = fragment.activeFilters["start_date"]
                    } else {
                        fragment.searchQuery = null
                    }
                    if (fragment.activeFilters["end_date"] != null) {
                        fragment.ownerFilter = fragment.activeFilters["end_date"]
                    } else {
                        fragment.ownerFilter = null
                    }
                    if (fragment.activeFilters["multiple_fields"] != null) {
                        fragment.nameFilter = fragment.activeFilters["multiple_fields"]
                    } else {
                        fragment.nameFilter = null
                    }
                    // The arguments are in the same order as loadPatientReports: page, patient id,
                    // start date, end date, name filter.
                    fragment.viewModel.loadPrescriptions(1,fragment.patientIdText?.toInt(), fragment.searchQuery, fragment.ownerFilter, fragment.nameFilter)
                }
            }

        }
    }
}
