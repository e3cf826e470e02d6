/*
 * Moves past the member-selection step only when a radio button is selected, passing the etUhid
 * text and selectedMemberId to the listener; otherwise it shows a red snackbar asking for a
 * member.
 */
package com.daltetix.opd.ui.activity.ui.ui.appointment

import android.view.View
import com.daltetix.opd.R
import com.daltetix.opd.util.DialogUtils

class Step2NextClickListener(private val fragment: AppointmentStep2Fragment) : View.OnClickListener {

    override fun onClick(view: View) {

        // lastCheckedRadio must exist and still be checked; the return keeps the snackbar from
        // also showing.
        if (fragment.lastCheckedRadio != null && fragment.lastCheckedRadio?.isChecked!!) {
            val text = fragment.binding.etUhid.text.toString()
            val listener = fragment.listener
            // An empty etUhid is sent as the literal string default.
            if (text.isEmpty()) {
                listener?.onStepSelected("default", fragment.selectedMemberId)
            } else {
                listener?.onStepSelected(text, fragment.selectedMemberId)
            }
            return
        }
        DialogUtils.showSnackbar(
            fragment.getString(R.string.error_select_member),
            fragment.requireActivity(),
            R.color.red
        )

    }

}
