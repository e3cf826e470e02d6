/*
 * When the observed message equals "SUCCESS", shows a green success snackbar and schedules
 * NewMemberFinishRunnable to run one second later on a Handler; any other message is ignored.
 */
package com.daltetix.opd.ui.activity.ui

import android.os.Handler
import androidx.lifecycle.Observer
import com.daltetix.opd.R
import com.daltetix.opd.util.DialogUtils

class NewMemberSuccessObserver(val fragment: AddFamilyMemberFragment) : Observer<String> {
    override fun onChanged(message: String?) {
        if (message == "SUCCESS") {

            val content = fragment.requireActivity().getString(R.string.new_family_member_success)
            DialogUtils.showSnackbar(content, fragment.requireActivity(), R.color.green)

            Handler().postDelayed(NewMemberFinishRunnable(this), 1000)
        }
    }

}
