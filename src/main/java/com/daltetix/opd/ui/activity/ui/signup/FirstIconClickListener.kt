package com.daltetix.opd.ui.activity.ui.signup

import android.view.View

/**
 * The close icon (imgvClose) leaves the sign-up form by finishing its activity.
 */
internal class FirstIconClickListener(private val fragment: CreateAccountFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.requireActivity().finish()
    }
}
