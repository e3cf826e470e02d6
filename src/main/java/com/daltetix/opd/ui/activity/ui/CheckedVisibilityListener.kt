/*
 * Switches the add-family-member form between two layouts when a switch changes: checked shows the
 * mobile and contact fields and the send-verification button, and unchecked hides them and shows
 * the add/update button row. In both states the OTP field is hidden, any countdown timer on the
 * host is cancelled, and a red snackbar describes the new state. It reads and writes the host's
 * binding, countDownTimer and patientId, so those must be set up before the switch can fire.
 */
package com.daltetix.opd.ui.activity.ui

import android.view.View
import android.widget.CompoundButton
import com.daltetix.opd.R
import com.daltetix.opd.util.DialogUtils

internal class CheckedVisibilityListener(
        private val host: AddFamilyMemberFragment
    ) : CompoundButton.OnCheckedChangeListener {
        override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
            if (isChecked) {
                host.binding.tvMobile.visibility = View.VISIBLE
                host.binding.textInputLayout4.visibility = View.VISIBLE
                host.binding.tvContactDetails.visibility = View.VISIBLE
                // Hiding the OTP field and cancelling the timer on every toggle means a
                // verification must start again after a switch.
                host.binding.etOTP.visibility = View.GONE
                host.countDownTimer?.cancel()
                // patientId must already be set, because the !! throws on null.
                if (host.patientId!! > 0) {
                    host.binding.sendVerificationCodeBtn.visibility = View.VISIBLE
                    host.binding.addUpdateCancelButtonLayout.visibility = View.GONE
                } else {
                    host.binding.sendVerificationCodeBtn.visibility = View.VISIBLE
                    host.binding.addUpdateCancelButtonLayout.visibility = View.GONE
                }
                DialogUtils.showSnackbar(
                    host.getString(R.string.create_individual_opd_account_on_msg),
                    host.requireActivity(),
                    R.color.red
                )
            } else {
                host.binding.tvMobile.visibility = View.GONE
                host.binding.etOTP.visibility = View.GONE
                host.binding.textInputLayout4.visibility = View.GONE
                host.binding.tvContactDetails.visibility = View.GONE
                host.countDownTimer?.cancel()
                // A positive patientId shows updateBtn and hides addMemberBtn, and zero or below
                // does the reverse; for example, 0 shows addMemberBtn.
                if (host.patientId!! > 0) {
                    host.binding.sendVerificationCodeBtn.visibility = View.GONE
                    host.binding.addUpdateCancelButtonLayout.visibility = View.VISIBLE
                    host.binding.addMemberBtn.visibility = View.GONE
                    host.binding.updateBtn.visibility = View.VISIBLE
                } else {
                    host.binding.sendVerificationCodeBtn.visibility = View.GONE
                    host.binding.addUpdateCancelButtonLayout.visibility = View.VISIBLE
                    host.binding.addMemberBtn.visibility = View.VISIBLE
                    host.binding.updateBtn.visibility = View.GONE
                }
                DialogUtils.showSnackbar(
                    host.getString(R.string.create_individual_opd_account_off_msg),
                    host.requireActivity(),
                    R.color.red
                )
            }
        }
    }
