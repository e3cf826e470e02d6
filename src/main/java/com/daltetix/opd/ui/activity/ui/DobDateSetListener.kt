/*
 * Handles the date chosen in a date picker for the add-family-member form. It stores the date of
 * birth on the fragment, shows it in the date field, and then uses the fragment's calculateAge
 * result to show or hide the fields that depend on age. The age rule is the same whether or not a
 * patient id is set: 18 or older shows the OPD-creation and email views, and younger hides them
 * along with the mobile label, textInputLayout4 and the OTP field.
 */
package com.daltetix.opd.ui.activity.ui

import android.app.DatePickerDialog
import android.view.View
import android.widget.DatePicker
import kotlin.jvm.internal.Ref

/**
 * Stores the picked date of birth and shows or hides the fields that depend on the age.
 */
class DobDateSetListener(private val fragment: AddFamilyMemberFragment, private val refB: Ref.IntRef,
                         private val refC: Ref.IntRef,
                         private val refD: Ref.IntRef) : DatePickerDialog.OnDateSetListener {
    override fun onDateSet(view: DatePicker?, year: Int, month: Int, day: Int) {
        // DatePicker months are 0-based, so 1 is added. For example, picking 5 March 1990 gives
        // month=2 and stores "1990-3-5", with no zero padding.
        fragment.selectedDateOfBirth = "$year-${month+1}-$day"
        // The displayed form uses the unshifted month, so the example shows "5-", then
        // formatMonth(2), then "-1990".
        fragment.binding!!.etDob.setText("$day-${fragment.formatMonth(month)}-$year")
        // This throws if patientId is null. A positive id counts as update mode.
        val isUpdateMode = fragment.patientId!! > 0
        if (isUpdateMode) {
            val age = fragment.calculateAge(year, month + 1, day)
            if (age >= 18) {
                fragment.binding!!.createOPDLinearLayout.visibility = View.VISIBLE

                fragment.binding!!.emailTextInputLayout.visibility = View.VISIBLE
                fragment.binding!!.tvEmail.visibility = View.VISIBLE
            } else {
                // Reaching 18 or older does not make tvMobile, textInputLayout4 or etOTP visible
                // again.
                fragment.binding!!.createOPDLinearLayout.visibility = View.GONE

                fragment.binding!!.emailTextInputLayout.visibility = View.GONE
                fragment.binding!!.tvEmail.visibility = View.GONE
                fragment.binding!!.tvMobile.visibility = View.GONE
                fragment.binding!!.textInputLayout4.visibility = View.GONE
                fragment.binding!!.etOTP.visibility = View.GONE
            }
        } else {
            val age = fragment.calculateAge(year, month + 1, day)
            if (age >= 18) {
                fragment.binding!!.createOPDLinearLayout.visibility = View.VISIBLE

                fragment.binding!!.emailTextInputLayout.visibility = View.VISIBLE
                fragment.binding!!.tvEmail.visibility = View.VISIBLE
            } else {
                fragment.binding!!.createOPDLinearLayout.visibility = View.GONE

                fragment.binding!!.emailTextInputLayout.visibility = View.GONE
                fragment.binding!!.tvEmail.visibility = View.GONE
                fragment.binding!!.tvMobile.visibility = View.GONE
                fragment.binding!!.textInputLayout4.visibility = View.GONE
                fragment.binding!!.etOTP.visibility = View.GONE
            }
        }
    }
}
