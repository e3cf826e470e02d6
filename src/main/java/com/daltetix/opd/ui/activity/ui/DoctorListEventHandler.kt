/*
 * Routes actions from doctor list rows. A "launch_appointment" action logs an event through the
 * activity's log manager and asks the profile view model to load that doctor. A "launch_profile"
 * action opens the doctor profile screen for a result. Items that are not DoctorItem, or that
 * carry any other action, are ignored.
 */
package com.daltetix.opd.ui.activity.ui

import android.content.Intent
import com.daltetix.opd.R
import com.daltetix.opd.logging.model.DeviceLogModel
import com.daltetix.opd.ui.doctor.DoctorItem
import com.daltetix.opd.ui.activity.DoctorProfileViewActivity
import com.daltetix.opd.ui.recycler.ItemActionListener
import com.daltetix.opd.ui.recycler.RecyclerItem
import com.daltetix.opd.util.ErrorMessageParser
import org.graylog2.gelfclient.GelfMessageLevel

class DoctorListEventHandler(private val fragment: DoctorListFragment):
    ItemActionListener {
    override fun onItemAction(item: RecyclerItem) {
        if (item !is DoctorItem) return
        if (item.action == "launch_appointment") {
            val activity = fragment.mActivity
            // The log entry carries the account's user id and email and a key built as
            // id_timestamp, for example 42_1700000000000; mActivity must be non-null or the !!
            // throws.
            activity?.logManager!!.log(
                DeviceLogModel(
                    "1.0.28", fragment.getString(
                        R.string.app_name),"Android","prod","launch_appointment_direct",System.currentTimeMillis(), GelfMessageLevel.INFO,ErrorMessageParser<Any>().getAccount(activity)?.user?.id.toString(),ErrorMessageParser<Any>().getAccount(activity)?.user?.email,"${ErrorMessageParser<Any>().getAccount(activity)?.user?.id}_${System.currentTimeMillis()}","launch_appointment_direct"))
            item.user?.id?.let { fragment.doctorProfileViewModel.loadProfile(it.toString()) }

        } else if(item.action == "launch_profile") {
            val intent = Intent(fragment.activity, DoctorProfileViewActivity::class.java)
            intent.putExtra("doc_id", item.user?.id.toString())
            // Request code 131 identifies this result when it comes back to the fragment.
            fragment.startActivityForResult(intent, 131)
        }
    }
}
