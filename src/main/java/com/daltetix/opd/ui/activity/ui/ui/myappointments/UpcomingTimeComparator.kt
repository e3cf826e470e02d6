/*
 * Orders appointments by time ascending through compareValues, the same ordering as
 * TimeAscComparator.
 */
package com.daltetix.opd.ui.activity.ui.ui.myappointments

import com.daltetix.opd.api.model.Appointments

class UpcomingTimeComparator : Comparator<Appointments> {
    override fun compare(o1: Appointments, o2: Appointments): Int {
        return compareValues(o1.time,o2.time)
    }
}
