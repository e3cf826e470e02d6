package com.daltetix.opd.ui.activity.ui.main.overview

import android.view.View
import com.daltetix.opd.R
import com.daltetix.opd.api.model.Account
import com.daltetix.opd.logging.model.DeviceLogModel
import com.daltetix.opd.util.ErrorMessageParser
import org.graylog2.gelfclient.GelfMessageLevel

internal class LaunchBookingClickListener(internal val fragment: AppointmentDetailFragment) :
    View.OnClickListener {
    override fun onClick(v: View) {
        // Logged before the fetch; the session id is the user id, "_" and the current time in ms,
        // e.g. user 42 gives "42_1700000000000"; with no account it starts with "null".
        fragment.baseActivity?.logger?.log(
                ( DeviceLogModel(
                    appVersion = "1.0.28",
                    facility = fragment.getString(R.string.app_name),
                    platform = "Android",
                    environment = "prod",
                    actionKey = "launch_appointment_detail_booked",
                    timeStamp = System.currentTimeMillis(),
                    severity = GelfMessageLevel.INFO,
                    user_id = ErrorMessageParser<Account>().getAccount(fragment.baseActivity)?.user?.id.toString(),
                    user_email = ErrorMessageParser<Account>().getAccount(fragment.baseActivity)?.user?.email,
                    session_id = ErrorMessageParser<Account>().getAccount(fragment.baseActivity)?.user?.id.toString() + "_" + System.currentTimeMillis(),
                    shortMessage = "launch_appointment_detail_booked",
                ))
                        )

        // Fetches only with a known doctor id; the observer is attached either way and follows the
        // view lifecycle.
        if (fragment.appointment?.toUser?.id != null) {
            fragment.getDoctorProfileViewModel().fetchDoctorProfile(
                fragment.appointment
                    ?.toUser
                    ?.id.toString()
            )
        }
        fragment.getDoctorProfileViewModel().getDoctorProfile().observe(
            fragment.viewLifecycleOwner,
            DoctorProfileObserver(this)
        )
    }
}
