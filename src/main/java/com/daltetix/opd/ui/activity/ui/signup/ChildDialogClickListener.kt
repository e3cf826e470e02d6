/*
 * Each click opens a new DoctorSpecializationFragment dialog in the signup fragment's child
 * fragment manager.
 */
package com.daltetix.opd.ui.activity.ui.signup

import android.view.View
import com.daltetix.opd.ui.DoctorSpecializationFragment

internal class ChildDialogClickListener(private val fragment: CreateDoctorAccountFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        DoctorSpecializationFragment.newInstance("", "").show(fragment.childFragmentManager, "")
    }
}
