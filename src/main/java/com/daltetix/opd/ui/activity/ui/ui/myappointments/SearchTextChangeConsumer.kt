/*
 * Reacts to search text: empty text clears the query and three or more characters set it as the
 * query, and either case reloads page 1 with 10 items. One or two characters do nothing. The role
 * passed is "Completed" when roleType is null, otherwise roleType.
 */
package com.daltetix.opd.ui.activity.ui.ui.myappointments

import io.reactivex.rxjava3.functions.Consumer

internal class SearchTextChangeConsumer(private val fragment: MyAppointmentsFragment) : Consumer<Any> {
    override fun accept(t: Any) {
        if (t.toString().isEmpty()) {
            fragment.setSearchQuery(null)
            if (fragment.roleType == null) {
                fragment.fetchAppointments(1, 10, "Completed", fragment.appliedFilters, fragment.reportBitmap, fragment.isLoading, fragment.filterOption)
            } else {
                fragment.fetchAppointments(1, 10, fragment.roleType, fragment.appliedFilters, fragment.reportBitmap, fragment.isLoading, fragment.filterOption)
            }
        } else if (t.toString().length >= 3) {
            fragment.setSearchQuery(t.toString())
            if (fragment.roleType == null) {
                fragment.fetchAppointments(1, 10, "Completed", fragment.appliedFilters, fragment.reportBitmap, fragment.isLoading, fragment.filterOption)
            } else {
                fragment.fetchAppointments(1, 10, fragment.roleType, fragment.appliedFilters, fragment.reportBitmap, fragment.isLoading, fragment.filterOption)
            }
        }
    }
}
