/*
 * Opens FilterActivity prefilled with the fragment's current filters and waits for its result
 * under request code 1002. Each extra is added only when its fragment field is non-null, and its
 * key is read from a string resource. The filter type is always sent as "FILTER_TYPE_APPOINTMENT".
 */
package com.daltetix.opd.ui.activity.ui.ui.myappointments

import android.content.Intent
import android.view.View
import com.daltetix.opd.R
import com.daltetix.opd.ui.activity.FilterActivity

internal class FilterClickListener(
    private val fragment: MyAppointmentsFragment,
) : View.OnClickListener {

    override fun onClick(v: View) {
        val intent = Intent(fragment.activity, FilterActivity::class.java)
        if (fragment.appointmentStatus != null)
            intent.putExtra(fragment.requireActivity().getString(R.string.Status), fragment.appointmentStatus)

        if (fragment.appointmentType != null) {
            // Both branches assign the value the field already equals, so appointmentType is sent
            // unchanged; any other value is also sent as it is.
            if (fragment.appointmentType?.equals("Video")!!)
                fragment.appointmentType = "Video"
            else if (fragment.appointmentType?.equals("Physical")!!)
                fragment.appointmentType = "Physical"

            intent.putExtra(
                fragment.requireActivity().getString(R.string.mode_of_consult),
                fragment.appointmentType
            )
        }
        // toDate is sent under the start_date key and fromDate under the end_date key.
        if (fragment.toDate != null) {
            intent.putExtra(
                fragment.requireActivity().getString(R.string.start_date),
                fragment.toDate
            )
        }
        if (fragment.fromDate!= null) {
            intent.putExtra(fragment.requireActivity().getString(R.string.end_date), fragment.fromDate)
        }
        if (fragment.appointmentSpeciality != null) {
            intent.putExtra(fragment.requireActivity().getString(R.string.multiple), fragment.appointmentSpeciality)
        }
        intent.putExtra("filterType", "FILTER_TYPE_APPOINTMENT")

        // The chosen filters come back to the fragment tagged with request code 1002.
        fragment.startActivityForResult(intent, 1002)
    }
}
