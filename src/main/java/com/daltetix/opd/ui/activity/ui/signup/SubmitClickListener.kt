package com.daltetix.opd.ui.activity.ui.signup

import android.view.View

/**
 * The back button (btvBack) of the sign-up form finishes its activity; the account is created by
 * SignUpClickListener on the other button.
 */
internal class SubmitClickListener(private val fragment: CreateAccountFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.requireActivity().finish()
    }
}
