/*
 * On click, and only when the stored user type equals the allowed type, sets the fragment's
 * isStartDateSet true and isEndDateSet false. It then writes an INFO device log entry for the
 * direct follow-up launch and asks the view model for the profile of the consultation's recipient.
 * It makes the same view model call as DoctorProfileClickListener, with the two flags set the
 * other way round.
 */
package com.daltetix.opd.ui.activity.ui.consultation

import android.preference.PreferenceManager
import android.view.View
import com.daltetix.opd.R
import com.daltetix.opd.api.model.Consulatation
import com.daltetix.opd.logging.model.DeviceLogModel
import com.daltetix.opd.util.Constants
import com.daltetix.opd.util.ErrorMessageParser
import org.graylog2.gelfclient.GelfMessageLevel

internal class FollowUpDirectListener(private val fragment: ConsultationListFragment, private val consultation: Consulatation) : View.OnClickListener {
    override fun onClick(p0: View?) {
        // A missing user type is read as 0.
        if (PreferenceManager.getDefaultSharedPreferences(fragment.requireActivity())
                        .getInt(Constants.Keys.userTypeKey(), 0) ==
                Constants.Keys.allowedUserType()
        ) {
            fragment.apply {
                isStartDateSet = true
                isEndDateSet = false
                // Throws if mActivity or its logManager is null. The third value from the end
                // joins the user id and the current time in milliseconds.
                mActivity?.logManager!!.log(DeviceLogModel(
                    "1.0.28",
                    getString(R.string.app_name),
                    "Android",
                    "prod",
                    "launch_appointment_followup_direct",
                    System.currentTimeMillis(),
                    GelfMessageLevel.INFO,
                    ErrorMessageParser<Any>().getAccount(mActivity)?.user?.id.toString(),
                    ErrorMessageParser<Any>().getAccount(mActivity)?.user?.email,
                    "${ErrorMessageParser<Any>().getAccount(mActivity)?.user?.id}_${System.currentTimeMillis()}",
                    "launch_appointment_followup_direct"
                ))
                // The log call runs first, so if it throws, the profile is not requested; a null
                // toUser or id also skips the request.
                consultation.toUser?.id?.let { viewModel.loadDoctorProfile(it.toString()) }
            }
        }
    }
}
