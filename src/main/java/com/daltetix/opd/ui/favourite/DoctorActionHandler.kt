/*
 * Routes row actions from the favourite doctor list back to the fragment that owns the list. Each
 * DoctorItem carries an action string that selects one of three paths: log a device event and ask
 * the profile view model to load the doctor for an appointment, open the doctor's profile screen,
 * or reset the list and reload it from page 1. Items that are not DoctorItem, and unknown action
 * strings, are ignored. The handler holds no state of its own and reads or changes the fragment's
 * list, adapter, search result and view model.
 */
package com.daltetix.opd.ui.favourite

import android.content.Intent
import com.daltetix.opd.R
import com.daltetix.opd.logging.model.DeviceLogModel
import com.daltetix.opd.ui.activity.DoctorProfileViewActivity
import com.daltetix.opd.ui.doctor.DoctorItem
import com.daltetix.opd.ui.recycler.ItemActionListener
import com.daltetix.opd.ui.recycler.RecyclerItem
import com.daltetix.opd.util.ErrorMessageParser
import org.graylog2.gelfclient.GelfMessageLevel

class DoctorActionHandler(private val fragment: FavouriteDoctorListFragment) : ItemActionListener {
    override fun onItemAction(item: RecyclerItem) {
        if (item is DoctorItem) {
            if (item.action == "launch_appointment") {
                // The event is logged only when the fragment's activity and its log manager are
                // both non-null. The user id, email and correlation id come from the stored
                // account; the correlation id is the user id, an underscore and the current time
                // in milliseconds.
                fragment.mActivity?.logManager?.log(
                    DeviceLogModel(
                        version = "1.0.28",
                        appName = fragment.getString(R.string.app_name),
                        moduleName = "Android",
                        environment = "prod",
                        message = "launch_appointment_direct",
                        eventTimestamp = System.currentTimeMillis(),
                        level = GelfMessageLevel.INFO,
                        userId = ErrorMessageParser<Any>().getAccount(fragment.mActivity)?.user?.id.toString(),
                        userEmail = ErrorMessageParser<Any>().getAccount(fragment.mActivity)?.user?.email,
                        correlationId = ErrorMessageParser<Any>().getAccount(fragment.mActivity)?.user?.id.toString() +
                                "_" + System.currentTimeMillis(),
                        operation = "launch_appointment_direct"
                    )
                )
                // Nothing is loaded when the item has no user or the user has no id. Any result
                // arrives through the view model, not here.
                item.user?.id?.let { id ->
                    fragment.doctorProfileViewModel
                        .loadProfile(docId = id.toString())
                }
            } else if (item.action == "launch_profile") {
                val intent = Intent(
                    fragment.activity,
                    DoctorProfileViewActivity::class.java
                )
                // If the user or id is null, toString gives the text "null", so the extra is
                // always present.
                intent.putExtra("doc_id", item.user?.id.toString())
                fragment.startActivity(intent)
            } else if (item.action == "refresh_fav_list") {
                // A null searchResult makes PaginationListener report the last page until page 1
                // returns. The rows are cleared and the adapter notified before the reload starts.
                fragment.searchResult = null
                fragment.doctorList.clear()
                fragment.adapter.notifyDataSetChanged()
                fragment.loadDoctors(pageNumber = 1)
            }
        }
    }
}
