/*
 * Starts a doctor's appointment flow from a row by tagging the DoctorItem with the
 * "launch_appointment" action and passing it to the item action callback. It uses the same gate as
 * the booking button. Only a user whose stored role equals Constants.zeroType and whose stored
 * profile status is "Approved" gets through. Any other status, including a missing one, shows the
 * profile-update error, and any other role makes the tap do nothing.
 */
package com.daltetix.opd.ui.adapter

import android.preference.PreferenceManager
import android.view.View
import com.daltetix.opd.R
import com.daltetix.opd.ui.adapter.DoctorListAdapter.DoctorDelegate
import com.daltetix.opd.ui.doctor.DoctorItem
import com.daltetix.opd.ui.recycler.Identifiable
import com.daltetix.opd.ui.recycler.ItemActionListener
import com.daltetix.opd.ui.recycler.RecyclerItem
import com.daltetix.opd.util.Constants

internal class PatientProfileClickListener constructor(
    private val delegate: DoctorDelegate,
    private val doctorItem: Identifiable,
    private val callback: ItemActionListener?
) : View.OnClickListener {

    override fun onClick(v: View) {
        if (PreferenceManager.getDefaultSharedPreferences(delegate.context).getInt(Constants.roleTypeKey, 0) == Constants.zeroType) {
            val patientProfileApprovalStatus = PreferenceManager.getDefaultSharedPreferences(delegate.context)
                .getString("PATIENT_PROFILE_STATUS", "")
            if (!patientProfileApprovalStatus.isNullOrEmpty() && patientProfileApprovalStatus == "Draft")
                delegate.showErrorDialog(delegate.context?.getString(R.string.error_patient_profile_update))
            else if (!patientProfileApprovalStatus.isNullOrEmpty() && patientProfileApprovalStatus == "Approved") {
                (doctorItem as DoctorItem).action = "launch_appointment"
                // With no callback attached, the action is still set on the item but nothing is
                // notified.
                callback?.onItemAction(doctorItem as RecyclerItem)
            }  else
                delegate.showErrorDialog(delegate.context?.getString(R.string.error_patient_profile_update))
        }
    }

}
