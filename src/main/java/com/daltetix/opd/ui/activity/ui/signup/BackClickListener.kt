package com.daltetix.opd.ui.activity.ui.signup

import android.view.View

/**
 * The back button (btvBack) of the doctor sign-up form finishes its activity.
 */
internal class BackClickListener(private val fragment: CreateDoctorAccountFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.requireActivity().finish()
    }
}
