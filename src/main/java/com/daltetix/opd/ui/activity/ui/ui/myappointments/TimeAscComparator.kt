/*
 * Sorts appointments by their time value in ascending order, using Kotlin's compareValues.
 */
package com.daltetix.opd.ui.activity.ui.ui.myappointments

import com.daltetix.opd.api.model.Appointments

class TimeAscComparator : Comparator<Appointments> {
    override fun compare(o1: Appointments, o2: Appointments): Int {
        return compareValues(o1.time, o2.time)
    }
}
