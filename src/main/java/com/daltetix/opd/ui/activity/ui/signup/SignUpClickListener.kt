/*
 * When the fragment's isValid passes, reads the form fields and the device's ANDROID_ID, builds a
 * SignUpReqRes and passes it to the fragment's view model along with the hosting BaseActivity. The
 * result comes back through SignUpObserver, and failures arrive through ErrorObserver. On invalid
 * input nothing is sent, since isValid has already shown the snackbar.
 */
package com.daltetix.opd.ui.activity.ui.signup

import android.provider.Settings
import android.view.View
import com.daltetix.opd.BaseActivity
import com.daltetix.opd.R
import com.daltetix.opd.api.model.SignUpReqRes

internal class SignUpClickListener(private val fragment: CreateAccountFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        if(fragment.isValid()) {
            val androidDeviceId = Settings.Secure.getString(
                fragment.requireActivity().contentResolver,
                Settings.Secure.ANDROID_ID
            )
            // Prepends the country code, so 9876543210 becomes 919876543210.
            val mobileNo = "91" + fragment.mobileNo
            // Blank optional fields are sent as null rather than as empty strings.
            val email = if (fragment.binding.evParam4.text.isNullOrEmpty()) {
                null
            } else {
                fragment.binding.evParam4.text.toString()
            }

            val city = if (fragment.binding.evParam6.text.isNullOrEmpty()) {
                null
            } else {
                fragment.binding.evParam6.text.toString()
            }

            val addressEdit = fragment.binding.evParam5.text.toString()
            val fname = fragment.binding.evParam2.text.toString()
            val lName = fragment.binding.evParam3.text.toString()
            val platform = fragment.getString(R.string.platform)
            fragment.viewModel.signUp(
                SignUpReqRes(
                    fname, lName, email, city, mobileNo, addressEdit,
                    platform, androidDeviceId, "1.0.28"
                ),
                fragment.activity as BaseActivity
            )
        }
    }
}
