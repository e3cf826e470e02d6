package com.daltetix.opd.ui.activity.ui.doctor

import android.preference.PreferenceManager
import android.view.View
import com.daltetix.opd.R
import com.daltetix.opd.api.model.Account
import com.daltetix.opd.logging.model.DeviceLogModel
import com.daltetix.opd.util.ErrorMessageParser
import org.graylog2.gelfclient.GelfMessageLevel

//direct consult
internal class DirectConsultClickListener(val fragment: DoctorProfileFragment) :
    View.OnClickListener {
    override fun onClick(v: View) {
        val status = PreferenceManager.getDefaultSharedPreferences(fragment.requireContext())
            .getString("PATIENT_PROFILE_STATUS", "")
        if (!status.isNullOrEmpty() && status == "Draft") {
            fragment.showError(fragment.getString(R.string.error_patient_profile_update))
        } else if (!status.isNullOrEmpty() && status == "Approved") {
            fragment.getBaseActivity()?.getLogManager()!!.log(
                //for GeLF
                DeviceLogModel(
                    eventAppVersion = "1.0.28",
                    eventAppName = fragment.getString(R.string.app_name),
                    eventOs = "Android",
                    eventSource = "prod",
                    eventName = "launch_appointment_doctor_profile_direct",
                    eventTimestamp = System.currentTimeMillis(),
                    eventLogLevel = GelfMessageLevel.INFO,
                    eventActorId = ErrorMessageParser<Account>().parse(fragment.getBaseActivity())?.user?.id.toString(),
                    eventActorEmail = ErrorMessageParser<Account>().parse(fragment.getBaseActivity())?.user?.email,
                    eventSessionId = "${ErrorMessageParser<Account>().parse(fragment.getBaseActivity())?.user?.id.toString()}_${System.currentTimeMillis()}",
                    eventCheckSum = "launch_appointment_doctor_profile_direct"

                )
            )
            fragment.getDocId()?.let { fragment.getViewModel().loadProfile(it.toString()) }
            fragment.getViewModel().getProfile().observe(fragment.viewLifecycleOwner, DoctorProfileObserver2(this))

        } else {
            fragment.showError(fragment.getString(R.string.error_patient_profile_update))
        }
    }
}
