/*
 * Reacts to a change in the consultation list's payment-status chip group by rebuilding the
 * fragment's filters and reloading the list. It first shows the status filter row only while
 * statusChip is checked. It then edits the payment_status entry of the fragment's filterParams map
 * for the chosen chip and empties the shown list. Finally it copies the filter fields back out of
 * filterParams and asks the view model for page 1. The fragment's fields and map are shared state,
 * written here and read by the fragment.
 */
package com.daltetix.opd.ui.activity.ui.consultation

import android.view.View
import com.google.android.material.chip.ChipGroup
import com.daltetix.opd.R
import com.daltetix.opd.util.Constants
import kotlin.jvm.internal.Ref

/**
 * statusRef is a shared mutable int; its value is only compared with Constants.Keys.defaultType
 * when the selection is cleared.
 */
internal class StatusChipListener(
    private val fragment: ConsultationListFragment,
    private val statusRef: Ref.IntRef
) :
    ChipGroup.OnCheckedChangeListener {
    override fun onCheckedChanged(group: ChipGroup, checkedId: Int) {
        // Both branches hide the date filter, search view and sub-filter list, so at most the
        // status row stays visible, and unchecking statusChip hides that too.
        if (fragment.binding.statusChip.isChecked) {
            fragment.binding.dateFilterGroup.visibility = View.GONE
            fragment.binding.searchView.visibility = View.GONE
            fragment.binding.subFilterList.visibility = View.GONE
            fragment.binding.statusFilterGroup.visibility = View.VISIBLE
        } else {
            fragment.binding.dateFilterGroup.visibility = View.GONE
            fragment.binding.searchView.visibility = View.GONE
            fragment.binding.subFilterList.visibility = View.GONE
            fragment.binding.statusFilterGroup.visibility = View.GONE
        }
        // Each case clears consultations, notifies the adapter and nulls listResponse, so the
        // reload below fills an empty list.
        when (checkedId) {
            -1 -> {
                // A checkedId of -1 means no chip in the group is checked; payment_status is
                // removed whichever value statusRef holds.
                if (statusRef.element == Constants.Keys.defaultType) fragment.filterParams.remove("payment_status")
                else fragment.filterParams.remove("payment_status")

                fragment.filterDate = null
                fragment.consultations.clear()
                fragment.adapter.notifyDataSetChanged()
                fragment.listResponse = null
            }

            R.id.filter_type_status_all -> {
                fragment.filterParams.remove("payment_status")
                fragment.filterDate = null
                fragment.consultations.clear()
                fragment.adapter.notifyDataSetChanged()
                fragment.listResponse = null
            }

            // Each paid or refund chip removes any old payment_status and then stores its own
            // label, such as Paid or Refund Requested, which reaches the request as filterDate
            // below.
            R.id.filter_type_status_paid -> {
                fragment.filterParams.remove("payment_status")
                fragment.filterParams["payment_status"] = "Paid"
                fragment.consultations.clear()
                fragment.adapter.notifyDataSetChanged()
                fragment.listResponse = null
            }

            R.id.filter_type_status_refund_initiated -> {
                fragment.filterParams.remove("payment_status")
                fragment.filterParams["payment_status"] = "Refund Initiated"
                fragment.consultations.clear()
                fragment.adapter.notifyDataSetChanged()
                fragment.listResponse = null
            }

            R.id.filter_type_status_refund_request_rejected -> {
                fragment.filterParams.remove("payment_status")
                fragment.filterParams["payment_status"] = "Refund Request Rejected"
                fragment.consultations.clear()
                fragment.adapter.notifyDataSetChanged()
                fragment.listResponse = null
            }

            R.id.filter_type_status_refund_requested -> {
                fragment.filterParams.remove("payment_status")
                fragment.filterParams["payment_status"] = "Refund Requested"
                fragment.consultations.clear()
                fragment.adapter.notifyDataSetChanged()
                fragment.listResponse = null
            }

            else -> {
                // An unknown chip id leaves filterParams as it was and only empties the list
                // before reloading.
                fragment.consultations.clear()
                fragment.adapter.notifyDataSetChanged()
                fragment.listResponse = null
            }

        }
        // Each field is read from filterParams by a fixed key and is null when the key is absent
        // or the map is null. The keys pair up as written, for example filterPatientName from id
        // and filterConsultationId from patient_name.
        fragment.filterPatientName = if(fragment.filterParams != null) {
            if(fragment.filterParams!!["id"] != null) {
                fragment.filterParams!!["id"]
            } else {
                null
            }
        } else {
            null
        }
        fragment.filterDoctorName = if(fragment.filterParams != null) {
            if(fragment.filterParams!!["doctor_name"] != null) {
                fragment.filterParams!!["doctor_name"]
            } else {
                null
            }
        } else {
            null
        }
        fragment.filterConsultationId = if(fragment.filterParams != null) {
            if(fragment.filterParams!!["patient_name"] != null) {
                fragment.filterParams!!["patient_name"]
            } else {
                null
            }
        } else {
            null
        }
        fragment.filterSpecialty= if(fragment.filterParams != null) {
            if(fragment.filterParams!!["start_date"] != null) {
                fragment.filterParams!!["start_date"]
            } else {
                null
            }
        } else {
            null
        }
        fragment.filterStatus = if(fragment.filterParams != null) {
            if(fragment.filterParams!!["end_date"] != null) {
                fragment.filterParams!!["end_date"]
            } else {
                null
            }
        } else {
            null
        }
        fragment.searchQuery = if(fragment.filterParams != null) {
            if(fragment.filterParams!!["consultation_tool"] != null) {
                fragment.filterParams!!["consultation_tool"]
            } else {
                null
            }
        } else {
            null
        }
        // filterDate takes the payment_status value, so after the Paid chip it holds Paid and
        // after a cleared selection it is null.
        fragment.filterDate = if(fragment.filterParams != null) {
            if(fragment.filterParams!!["payment_status"] != null) {
                fragment.filterParams!!["payment_status"]
            } else {
                null
            }
        } else {
            null
        }
        fragment.filterTypeName = if(fragment.filterParams != null) {
            if(fragment.filterParams!!["primary_consultation_id"] != null) {
                fragment.filterParams!!["primary_consultation_id"]
            } else {
                null
            }
        } else {
            null
        }
        // Page 1 is requested with the id and primary_consultation_id values converted by toInt,
        // which throws NumberFormatException on non-numeric text; null values stay null.
        fragment.viewModel.loadAllConsultations(
            1,
            fragment.filterPatientName?.toInt(),
            fragment.filterDoctorName,
            fragment.filterConsultationId,
            fragment.filterSpecialty,
            fragment.filterStatus,
            fragment.searchQuery,
            fragment.filterDate,
            fragment.filterTypeName?.toInt(),
        )
    }
}
