/*
 * Reacts to the doctor or patient radio choice on the login screen by resetting the form and
 * restyling both radio buttons. Both branches apply the same field setup. The password row's
 * visibility follows whether the current email text is valid, and the email field becomes plain
 * text with the username hint and a 100-character cap. Both inputs are then cleared. The branches
 * differ only in which font each button gets.
 */
package com.daltetix.opd.ui.activity

import android.graphics.Typeface
import android.text.InputFilter
import android.text.InputType
import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.core.content.res.ResourcesCompat
import com.daltetix.opd.R

internal class RoleSelectionListener(private val activity: LoginWithEmailActivity) : RadioGroup.OnCheckedChangeListener {


    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        // findViewById returns null for an id with no view, such as -1 when the group is cleared,
        // and then neither branch runs.
        val selectedRadioButton =
            activity.findViewById<RadioButton>(checkedId)
        if (selectedRadioButton != null && selectedRadioButton.id == R.id.rbDoctor) {
            // Validity is judged on the text before the field is cleared further down, so the
            // password row can stay visible over an empty email field.
            if (activity.isValidEmail(activity.emailField.text.toString())) {
                activity.passwordLayout.visibility = View.VISIBLE
                activity.passwordField.hint = activity.getString(R.string.enter_password)
            } else {
                activity.passwordLayout.visibility = View.GONE
            }
            activity.registerButton.visibility = View.VISIBLE
            activity.emailField.hint = activity.getString(R.string.username_mobile)
            activity.emailField.inputType = InputType.TYPE_CLASS_TEXT
            // Replacing the filters array drops any other input filter previously set on the
            // field.
            activity.emailField.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(100))
            activity.emailField.setText("")
            activity.passwordField.setText("")
            // With doctor selected, the doctor button gets roboto_regular and the patient button
            // gets roboto_light.
            val typefaceDoctor =
                ResourcesCompat.getFont(activity.applicationContext, R.font.roboto_regular)
            activity.doctorRadio.typeface = typefaceDoctor
            val typefacePatient =
                ResourcesCompat.getFont(activity.applicationContext, R.font.roboto_light)

            activity.patientRadio.typeface = typefacePatient

        } else if (selectedRadioButton != null && selectedRadioButton.id == R.id.rbPatient) {
            if (activity.isValidEmail(activity.emailField.text.toString())) {
                activity.passwordLayout.visibility = View.VISIBLE
                activity.passwordField.hint = activity.getString(R.string.enter_password)
            } else {
                activity.passwordLayout.visibility = View.GONE
            }
            activity.registerButton.visibility = View.VISIBLE
            activity.emailField.hint = activity.getString(R.string.username_mobile)
            activity.emailField.inputType = InputType.TYPE_CLASS_TEXT
            activity.emailField.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(100))
            activity.emailField.setText("")
            activity.passwordField.setText("")

            // With patient selected, the doctor button gets roboto_light and the patient button
            // gets roboto_regular, whatever the local names suggest.
            val typefacePatient =
                ResourcesCompat.getFont(activity.applicationContext, R.font.roboto_light)

            activity.doctorRadio.typeface = typefacePatient

            val typefaceDoctor =
                ResourcesCompat.getFont(activity.applicationContext, R.font.roboto_regular)

            activity.patientRadio.typeface = typefaceDoctor



        }
    }

}
