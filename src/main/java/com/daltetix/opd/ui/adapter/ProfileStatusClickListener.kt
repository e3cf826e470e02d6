/*
 * Gates a tap on a doctor row on the stored user role and the patient profile status, both read
 * from default shared preferences through the delegate's context. Only a role equal to
 * Constants.Keys.zeroType gets any response. An "Approved" profile tags the doctor with
 * "launch_appointment" and sends it to the callback, while "Draft" shows the profile-update error
 * through the delegate.
 */
package com.daltetix.opd.ui.adapter

import android.preference.PreferenceManager
import android.view.View
import com.daltetix.opd.R
import com.daltetix.opd.ui.adapter.FavouriteDoctorListAdapter.FavouriteDoctorDelegate
import com.daltetix.opd.ui.doctor.DoctorItem
import com.daltetix.opd.ui.recycler.Identifiable
import com.daltetix.opd.ui.recycler.ItemActionListener
import com.daltetix.opd.util.Constants

class ProfileStatusClickListener(
    private val delegate: FavouriteDoctorDelegate,
    private val presenter: Identifiable,
    private val callback: ItemActionListener?
) : View.OnClickListener {


    override fun onClick(view: View) {
        // The role is read as 0 when no value is stored.
        val type =
            PreferenceManager.getDefaultSharedPreferences(delegate.context)
                .getInt(Constants.Keys.roleTypeKey, 0)
        if (type == Constants.Keys.zeroType) {
            val profile_status= PreferenceManager.getDefaultSharedPreferences(delegate.context).getString("PATIENT_PROFILE_STATUS","")
            if(!profile_status.isNullOrEmpty() && profile_status == "Draft") {
                delegate.showError(delegate.context?.getString(R.string.error_patient_profile_update))
            } else if (!profile_status.isNullOrEmpty() && profile_status == "Approved") {
                (presenter as DoctorItem)
                    .let { doctor ->
                        doctor.action = "launch_appointment"
                        callback?.onItemAction(doctor)

                    }
            } else {
                // A missing, empty or unrecognised status shows the same error as "Draft".
                delegate.showError(delegate.context?.getString(R.string.error_patient_profile_update))
            }
        }
    }
}
