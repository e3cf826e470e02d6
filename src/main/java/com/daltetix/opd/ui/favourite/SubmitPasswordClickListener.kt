/*
 * After validateInputs passes, builds a ChangePassword and hands it to the view model. The request
 * combines first_name, last_name and email from the default SharedPreferences with the new
 * password text.
 */
package com.daltetix.opd.ui.favourite

import android.preference.PreferenceManager
import android.view.View
import com.daltetix.opd.api.model.ChangePassword

class SubmitPasswordClickListener(private val fragment: ChangePasswordFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (fragment.validateInputs()) {
            val firstName = PreferenceManager.getDefaultSharedPreferences(fragment.activity)
                .getString("first_name", "")
            val lastName = PreferenceManager.getDefaultSharedPreferences(fragment.activity)
                .getString("last_name", "")
            val email = PreferenceManager.getDefaultSharedPreferences(fragment.activity)
                .getString("email", "")
            val inputPassword = fragment.binding.etNewPassword
            val password = inputPassword!!.text.toString()
            // Missing keys yield the "" default, not null, so the request is still sent for absent
            // names. Email is passed without a null check.
            val changePassword = if (firstName != null && lastName != null)
                ChangePassword(firstName, lastName, email, password)
            else
                null
            changePassword?.let { fragment.viewModel.submitChangePassword(it) }
        }
    }
}
