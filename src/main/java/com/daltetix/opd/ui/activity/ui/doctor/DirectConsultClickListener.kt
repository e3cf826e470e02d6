/*
 * Handles the direct-consult tap by checking the saved patient profile status and, if it is
 * "Approved", logging a launch event before reloading the doctor profile. After the reload it
 * observes the view model's profile LiveData, so the result reaches DirectConsultProfileObserver.
 * Any other status, including a missing one, shows the profile-update error dialog.
 */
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
    /**
     * A single lazy instance is reused across taps. LiveData ignores a repeat observe call with
     * the same observer and owner, so this avoids stacking observers.
     */
    private val profileObserver by lazy { DirectConsultProfileObserver(this) }
    override fun onClick(v: View) {
        val status = PreferenceManager.getDefaultSharedPreferences(fragment.requireContext())
            .getString("PATIENT_PROFILE_STATUS", "")
        if (!status.isNullOrEmpty() && status == "Draft") {
            fragment.showErrorDialog(fragment.getString(R.string.error_patient_profile_update))
        } else if (!status.isNullOrEmpty() && status == "Approved") {
            // The !! throws NullPointerException when baseActivity or its logManager is null. The
            // correlation id joins the user id and the current millis, for example "42_<millis>",
            // and becomes "null_<millis>" when no account is stored.
            fragment.baseActivity?.logManager!!.log(
                //for GeLF
                DeviceLogModel(
                    version = "1.0.28",
                    appName = fragment.getString(R.string.app_name),
                    moduleName = "Android",
                    environment = "prod",
                    message = "launch_appointment_doctor_profile_direct",
                    eventTimestamp = System.currentTimeMillis(),
                    level = GelfMessageLevel.INFO,
                    userId = ErrorMessageParser<Account>().getAccount(fragment.baseActivity)?.user?.id.toString(),
                    userEmail = ErrorMessageParser<Account>().getAccount(fragment.baseActivity)?.user?.email,
                    correlationId = "${ErrorMessageParser<Account>().getAccount(fragment.baseActivity)?.user?.id.toString()}_${System.currentTimeMillis()}",
                    operation = "launch_appointment_doctor_profile_direct"

                )
            )
            // The load is started before observing. The LiveData instance stays the same, so the
            // observer then sees the loading state followed by success or error.
            fragment.docId?.let { fragment.viewModel.loadProfile(it.toString()) }
            fragment.viewModel.getProfile().observe(fragment.viewLifecycleOwner, profileObserver)

        } else {
            fragment.showErrorDialog(fragment.getString(R.string.error_patient_profile_update))
        }
    }
}
