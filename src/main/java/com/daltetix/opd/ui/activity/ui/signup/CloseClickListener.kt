package com.daltetix.opd.ui.activity.ui.signup

import android.view.View

/**
 * The close icon (imgvClose) leaves the doctor sign-up form by finishing its activity.
 */
internal class CloseClickListener(private val fragment: CreateDoctorAccountFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.requireActivity().finish()
    }
}
