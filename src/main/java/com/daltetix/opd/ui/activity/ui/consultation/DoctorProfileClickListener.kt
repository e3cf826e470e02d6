/*
 * On click, and only when the stored user type (read as 0 if unset) equals the allowed type, sets
 * the fragment's isEndDateSet true and isStartDateSet false. It then asks the view model for the
 * profile of the consultation's recipient; a null toUser or id skips that request.
 */
package com.daltetix.opd.ui.activity.ui.consultation

import android.preference.PreferenceManager
import android.view.View
import com.daltetix.opd.api.model.Consulatation
import com.daltetix.opd.util.Constants

internal class DoctorProfileClickListener(private val fragment: ConsultationListFragment, private val consultation: Consulatation) : View.OnClickListener {
    override fun onClick(p0: View?) {
        if (PreferenceManager.getDefaultSharedPreferences(fragment.requireActivity())
                        .getInt(Constants.Keys.userTypeKey(), 0) ==
                Constants.Keys.allowedUserType()) {
            fragment.apply {
                isEndDateSet = true
                isStartDateSet = false
                consultation.toUser?.id?.let { viewModel.loadDoctorProfile(it.toString()) }
            }
        }
    }
}
