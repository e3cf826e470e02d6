/*
 * Handles the tap that launches a booked upcoming appointment. It first logs a launch event with
 * the signed-in account's id and email, then branches on the stored role. For zeroType it loads
 * the profile for the fragment's userId and observes it with DoctorProfileObserver. For
 * defaultType it starts a consultation when the other user is available, and otherwise shows an
 * offline message dialog. Any other role does nothing after logging.
 */
package com.daltetix.opd.ui

import android.content.Context
import android.preference.PreferenceManager
import android.view.Gravity
import android.view.View
import com.daltetix.opd.R
import com.daltetix.opd.api.model.Account
import com.daltetix.opd.logging.model.DeviceLogModel
import com.daltetix.opd.util.Constants
import com.daltetix.opd.util.DialogUtils
import com.daltetix.opd.util.ErrorMessageParser
import org.graylog2.gelfclient.GelfMessageLevel

internal class UpcomingAppointmentClickListener(val fragment: UpcomingAppointmentFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        // The account is read three times, and the last read builds an id_timestamp string. A
        // missing account turns the id into the text "null".
        fragment.mActivity?.logManager!!.log(
            DeviceLogModel(
                "1.0.28",
                fragment.getString(R.string.app_name),
                "Android",
                "prod",
                "launch_appointment_upcoming_booked",
                System.currentTimeMillis(),
                GelfMessageLevel.INFO,
                ErrorMessageParser<Account>().getAccount(fragment.mActivity)?.user?.id.toString(),
                ErrorMessageParser<Account>().getAccount(fragment.mActivity)?.user?.email,
                ErrorMessageParser<Account>().getAccount(fragment.mActivity)?.user?.id.toString()+"_"+System.currentTimeMillis(),
                "launch_appointment_upcoming_booked"
            )
        )
        val roleType = PreferenceManager.getDefaultSharedPreferences(fragment.context)
                .getInt(Constants.Keys.roleTypeKey, 0)
        if (roleType == Constants.Keys.zeroType) {
            fragment.userId?.let { fragment.doctorProfileViewModel.loadProfile(it.toString()) }
            // Old observers are removed first, so repeated taps don't stack several observers that
            // would each react to one profile update.
            fragment.doctorProfileViewModel.getProfile().removeObservers(fragment.viewLifecycleOwner)
            fragment.doctorProfileViewModel.getProfile().observe(fragment.viewLifecycleOwner, DoctorProfileObserver(this))
        } else if (roleType == Constants.Keys.defaultType) {
            // Availability is checked for toUserId, not for userId.
            if (fragment.isCallAvailable(fragment.toUserId)) {
                fragment.createConsultation()
            } else {
                DialogUtils.showMessageDialog(fragment.getString(R.string.patient_availability), Gravity.START, fragment.getString(R.string.patient_offline_message), fragment.getString(R.string.ok), fragment.activity as Context)
            }
        }
    }
}
