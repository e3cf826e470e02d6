package com.daltetix.opd.ui.activity.ui.signup

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.daltetix.opd.R

/**
 * Strips spaces from the email field as they are typed, and shows or hides the password label
 * depending on isEmailValid.
 */
class EmailSpaceWatcher (private val fragment: CreateAccountFragment) : TextWatcher {
    override fun afterTextChanged(s: Editable) {
        if (fragment.isEmailValid(fragment.binding.evParam4.text.toString())) {
            fragment.binding.iTvParam6.visibility = View.VISIBLE
            fragment.binding.evParam6.hint = fragment.getString(R.string.enter_password)
        } else
            fragment.binding.iTvParam6.visibility = View.GONE
        // Spaces are not allowed in the email field, so they are stripped as they are typed
        if(fragment.binding.evParam4.text.toString().isNotEmpty() && fragment.binding.evParam4.text.toString().contains(" ")){
            // setText inside afterTextChanged fires this watcher again; that second pass finds no
            // space, so it stops after one extra call.
            fragment.binding.evParam4.setText(fragment.binding.evParam4.text.toString().replace(" ",""))
            // Moves the cursor back to the end, so typing continues after the stripped text.
            fragment.binding.evParam4.setSelection(fragment.binding.evParam4.text!!.length)
        }
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
}
