/*
 * Routes an appointment picked from the list by its actionType string, so an instance can be
 * passed wherever a (Appointments) -> Unit callback is expected. "launch_appointment" logs an
 * event, opens the details and then, depending on the stored role, either records the chosen user
 * ids for the adapter or checks eligibility and starts the socket. "view_appointment" only opens
 * the details, and "launch_invoice" shows the invoice dialog. Any other actionType does nothing.
 * All state it writes lives on the fragment it was built with.
 */
package com.daltetix.opd.ui.activity.ui.ui.myappointments

import android.content.Context
import android.preference.PreferenceManager
import android.view.Gravity
import com.daltetix.opd.R
import com.daltetix.opd.api.model.Appointments
import com.daltetix.opd.logging.model.DeviceLogModel
import com.daltetix.opd.util.Constants
import com.daltetix.opd.util.DialogUtils
import com.daltetix.opd.util.ErrorMessageParser
import org.graylog2.gelfclient.GelfMessageLevel

internal class AppointmentActionHandler(private val fragment: MyAppointmentsFragment) :
    (Appointments) -> Unit {
    override fun invoke(appointment: Appointments) {
        handleAppointment(appointment)
    }

    fun handleAppointment(appointmentItem: Appointments){
        if (appointmentItem.actionType == "launch_appointment"){
            // The account is looked up three times. When there is no account, the id field becomes
            // the text "null" and the session key becomes something like "null_1700000000000".
            // With id 42, the key looks like "42_1700000000000". currentTimeMillis is read
            // separately for the timestamp and for the key, so the two may differ by a few
            // milliseconds.
            val log = DeviceLogModel("1.0.28",
                fragment.getString(R.string.app_name),
                "Android",
                "prod",
                "launch_appointment_previous_booked",
                System.currentTimeMillis(),
                GelfMessageLevel.INFO,
                ErrorMessageParser<Any>().getAccount(fragment.mActivity)?.user?.id.toString(),
                ErrorMessageParser<Any>().getAccount(fragment.mActivity)?.user?.email,
                "${ErrorMessageParser<Any>().getAccount(fragment.mActivity)?.user?.id}_${System.currentTimeMillis()}",
                "launch_appointment_previous_booked"
            )
            // The log is sent before the details open. With no mActivity or logManager, the !!
            // throws and nothing below runs.
            fragment.mActivity?.logManager!!.log(log)
            // if appointment type is previous booked and current booked
            fragment.openAppointmentDetails(appointmentItem)
            // The role is read from default shared preferences and falls back to 0 when it was
            // never stored. Roles matching neither branch below stop after the details are opened.
            val userType = PreferenceManager.getDefaultSharedPreferences(fragment.context).getInt(Constants.Keys.roleTypeKey,0)
            if (userType == Constants.Keys.zeroType) {
                val id = appointmentItem.toUser?.id
                // With no toUser id, neither the adapter's userId nor bookedForId is touched, so
                // both keep their earlier values.
                id?.let {
                    fragment.adapter?.userId = it.toString()
                    if (appointmentItem.bookedFor != null) {
                        fragment.bookedForId = appointmentItem.bookedFor?.id
                    } else {
                        fragment.bookedForId = 0
                    }
                }
            } else if (userType == Constants.Keys.defaultType) {
                // Eligibility is judged on fromUser. The socket is started only for an eligible
                // user. Otherwise the offline dialog is shown.
                if (fragment.isUserEligible(appointmentItem.fromUser)) {
                    if (appointmentItem.bookedFor != null) {
                        fragment.bookedForId = appointmentItem.bookedFor?.id
                        // With bookedFor present, the socket starts only if roleType is set, and
                        // is skipped silently if it is not.
                        fragment.roleType?.let {
                            fragment.initSocket(
                                it
                            )
                        }
                    } else {
                        fragment.bookedForId = 0
                        // Without bookedFor, roleType is required: if it is null, the !! throws
                        // after bookedForId has already been set to 0.
                        fragment.initSocket(
                            fragment.roleType!!
                        )
                    }
                } else {
                    DialogUtils.showMessageDialog(
                        fragment.getString(R.string.patient_availability),
                        Gravity.START,
                        fragment.getString(R.string.patient_offline_message),
                        fragment.getString(R.string.ok),
                        fragment.activity as Context
                    )
                }
            }
        }else if (appointmentItem.actionType == "view_appointment"){
            fragment.openAppointmentDetails(appointmentItem)
        }else if (appointmentItem.actionType == "launch_invoice"){
            fragment.showInvoiceDialog(appointmentItem)
        }
    }



}
