/*
 * Turns the loaded schedule Resource into UI. An ERROR shows a red snackbar, and a missing message
 * throws there. A SUCCESS passes the data, possibly null, to bindSchedule. Any other status is
 * ignored.
 */
package com.daltetix.opd.ui.activity.ui

import android.content.Context
import com.daltetix.opd.R
import com.daltetix.opd.api.model.DoctorAccountSchedule
import com.daltetix.opd.api.model.Resource
import com.daltetix.opd.api.model.ResponseStatus
import com.daltetix.opd.util.DialogUtils

class ScheduleResourceObserver(private val fragment: DoctorScheduleFragment) :
    androidx.lifecycle.Observer<Resource<DoctorAccountSchedule>> {
    override fun onChanged(t: Resource<DoctorAccountSchedule>) {
        if (t.status == ResponseStatus.ERROR) {
            DialogUtils.showSnackbar(t.message!!, fragment.activity as Context,
                R.color.redColor)
        } else if (t.status == ResponseStatus.SUCCESS) {
            fragment.bindSchedule(t.data)
        }
    }
}
