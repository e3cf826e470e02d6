/*
 * Watches the login id field and, after each edit, decides how the user will sign in. A valid
 * email shows the password field and requests terms by email, while exactly ten digits hides the
 * password field and requests terms by mobile. Nothing happens until the patient or doctor radio
 * button is chosen, and both choices take the same steps. Spaces typed into the field are removed
 * as they appear.
 */
package com.daltetix.opd.ui.activity

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import com.daltetix.opd.R

class LoginInputWatcher(private val activity: LoginWithEmailActivity) : TextWatcher {
    override fun afterTextChanged(s: Editable) {
        val checkedId = activity.typeRadioGroup.checkedRadioButtonId
        // -1 is the RadioGroup value for no checked button.
        if (checkedId != -1) {
            when (checkedId) {
                R.id.rbPatient -> {
                    if (activity.isValidEmail(activity.emailField.text.toString())) {
                        activity.passwordLayout.visibility = View.VISIBLE
                        activity.passwordField.hint = activity.getString(R.string.enter_password)
                        LoginWithEmailActivity.requestTermsByEmail(activity, activity.emailField.text.toString())
                    } else if (TextUtils.isDigitsOnly(activity.emailField.text.toString()) &&
                        activity.emailField.text.toString().length == 10
                    ) {
                        // For example, ten digits such as 0123456789 reach this branch, while nine
                        // digits, or a string that is neither digits nor a valid email, match
                        // neither branch and leave the layout unchanged.
                        activity.passwordLayout.visibility = View.GONE
                        LoginWithEmailActivity.requestTermsByMobile(activity, activity.emailField.text.toString())
                    }
                    // Spaces are stripped from the login id as it is typed
                    if(activity.emailField.text.toString().isNotEmpty() && activity.emailField.text.toString().contains(" ")) {
                        // setText fires afterTextChanged on this watcher again. The nested call
                        // finds no spaces, so it runs the email and mobile checks once on the
                        // cleaned text and stops.
                        activity.emailField.setText(activity.emailField.text.toString().replace(" ", ""))
                        // Moving the cursor to the end keeps typing continuous after the text is
                        // replaced.
                        activity.emailField.setSelection(activity.emailField.text!!.length)
                    }
                }
                R.id.rbDoctor -> {
                    // Same steps as the patient branch.
                    if (activity.isValidEmail(activity.emailField.text.toString())) {
                        activity.passwordLayout.visibility = View.VISIBLE
                        activity.passwordField.hint = activity.getString(R.string.enter_password)
                        LoginWithEmailActivity.requestTermsByEmail(activity, activity.emailField.text.toString())
                    } else if (TextUtils.isDigitsOnly(activity.emailField.text.toString()) &&
                        activity.emailField.text.toString().length == 10
                    ) {
                        activity.passwordLayout.visibility = View.GONE
                        LoginWithEmailActivity.requestTermsByMobile(activity, activity.emailField.text.toString())
                    }
                    // Spaces are stripped from the login id as it is typed
                    if(activity.emailField.text.toString().isNotEmpty() && activity.emailField.text.toString().contains(" ")) {
                        activity.emailField.setText(activity.emailField.text.toString().replace(" ", ""))
                        activity.emailField.setSelection(activity.emailField.text!!.length)
                    }
                }
            }

        }
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
    }
}
