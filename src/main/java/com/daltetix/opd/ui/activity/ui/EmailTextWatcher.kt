/*
 * Reacts to edits in the email field. It shows the password label and input only when the email is
 * valid and no password is stored, and it strips spaces as they are typed.
 */
package com.daltetix.opd.ui.activity.ui

import android.text.Editable
import android.text.TextWatcher
import android.view.View

class EmailTextWatcher(private val screen: PatientProfileEditScreen) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable) {
        val email: String = screen.binding.etEmail.text.toString()
        if (PatientProfileEditScreen.Companion.isEmailValid(screen,
                email) && PatientProfileEditScreen.Companion.getPassword(
                screen) == null) {
            screen.binding.tvPassword.setVisibility(View.VISIBLE)
            screen.binding.textInputLayout4.setVisibility(View.VISIBLE)
        } else {
            screen.binding.tvPassword.setVisibility(View.GONE)
            screen.binding.textInputLayout4.setVisibility(View.GONE)
        }
        val editable: Editable? = screen.binding.etEmail.text
        val value: String = editable.toString()
        if (value.isNotEmpty() && value.contains(" ")) {
            screen.binding.etEmail.setText(
                screen.binding.etEmail.text.toString().replace(" ", ""))
            val len: CharSequence? = screen.binding.etEmail.text
            screen.binding.etEmail.setSelection(len!!.length)
        }
    }


}
