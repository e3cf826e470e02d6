/*
 * On click, logs an info event for opening a booked appointment and starts loading the doctor
 * profile for the appointment's toUser. It then observes the profile result with
 * DoctorProfileObserver for as long as the fragment's view lives.
 */
package com.daltetix.opd.ui.activity.ui.main.overview

import android.view.View
import com.daltetix.opd.R
import com.daltetix.opd.api.model.Account
import com.daltetix.opd.logging.model.DeviceLogModel
import com.daltetix.opd.util.ErrorMessageParser
import org.graylog2.gelfclient.GelfMessageLevel

internal class LaunchBookingClickListener(internal val fragment: AppointmentDetailFragment) :
    View.OnClickListener {
    /**
     * Each listener keeps one observer instance, and LiveData ignores a repeat observe with the
     * same owner and observer, so repeated clicks add no extra observers.
     */
    private val profileObserver by lazy { DoctorProfileObserver(this) }
    override fun onClick(v: View) {
        // With user id 7, the correlation id is "7_" followed by the current millis; without a
        // stored account, it begins with "null_".
        fragment.mActivity?.logManager?.log(
                ( DeviceLogModel(
                    version = "1.0.28",
                    appName = fragment.getString(R.string.app_name),
                    moduleName = "Android",
                    environment = "prod",
                    message = "launch_appointment_detail_booked",
                    eventTimestamp = System.currentTimeMillis(),
                    level = GelfMessageLevel.INFO,
                    userId = ErrorMessageParser<Account>().getAccount(fragment.mActivity)?.user?.id.toString(),
                    userEmail = ErrorMessageParser<Account>().getAccount(fragment.mActivity)?.user?.email,
                    correlationId = ErrorMessageParser<Account>().getAccount(fragment.mActivity)?.user?.id.toString() + "_" + System.currentTimeMillis(),
                    operation = "launch_appointment_detail_booked",
                ))
                        )

        if (fragment.appointment?.toUser?.id != null) {
            fragment.doctorProfileViewModel.loadProfile(
                fragment.appointment
                    ?.toUser
                    ?.id.toString()
            )
        }
        // Observation starts even when no load was requested, so a profile value the LiveData
        // already holds is still delivered.
        fragment.doctorProfileViewModel.getProfile().observe(
            fragment.viewLifecycleOwner,
            profileObserver
        )
    }
}
