/*
 * Runs the OTP resend countdown for ExistingFamilyMemberFragment. Each tick sets the progress bar
 * to elapsed seconds and updates the counter text. Once 480 seconds or fewer remain, it shows the
 * resend button and makes it clickable. onFinish shows 00:00 with the same resend state and hides
 * the progress bar. Both callbacks skip all work when the fragment is not added.
 */
package com.daltetix.opd.ui.activity.ui

import android.os.CountDownTimer
import android.text.Html
import android.view.View

import androidx.core.content.ContextCompat

import com.daltetix.opd.R

class ResendCountDownTimer internal constructor(
    private val fragment: ExistingFamilyMemberFragment,
    millisInFuture: Long,
    countDownInterval: Long
) : CountDownTimer(millisInFuture, countDownInterval) {

    override fun onFinish() {

        if (fragment.isAdded) {
            // The counter is set to zero explicitly because the last tick may have left a second
            // or more showing.
            fragment.binding.tvCounter.text = Html.fromHtml("00:00")
            fragment.binding.btvResendOTP.text = fragment.resources.getString(R.string.ReSend)
            fragment.binding.tvCounter.setTextColor(
                ContextCompat.getColor(
                    fragment.requireActivity(),
                    R.color.black
                )
            )
            fragment.binding.btvResendOTP.background = ContextCompat.getDrawable(
                fragment.requireActivity(),
                R.drawable.bg_button_orange_round
            )
            fragment.binding.btvResendOTP.visibility = View.VISIBLE
            fragment.binding.btvResendOTP.isClickable = true
            // INVISIBLE keeps the bar's layout space, unlike GONE.
            fragment.binding.progressBar.visibility = View.INVISIBLE

        }
    }

    override fun onTick(millisUntilFinished: Long) {

        if (fragment.isAdded) {
            val timeLeftInSeconds = millisUntilFinished / 1000
            // Example: with a total of 600 and 595500 ms left, integer division gives 595 seconds
            // left, so progress is 5.
            fragment.progressSeconds = (fragment.getTimerTotal() - timeLeftInSeconds).toInt()
            fragment.binding.progressBar.progress = fragment.progressSeconds
            // otpCode is copied into patientName. If it is neither "0" nor empty, isOtpSent is
            // cleared and otpCode is reset to "0", so this runs once per received code.
            fragment.patientName = fragment.otpCode
            if (!(fragment.patientName.equals("0", true)) && !(fragment.patientName.equals(
                    "",
                    true
                )) && fragment.patientName != null
            ) {
                fragment.isOtpSent = false
                fragment.otpCode = "0"
            }
            fragment.binding.tvCounter.text = Html.fromHtml(
                fragment.formatTime(
                    millisUntilFinished
                )
            )
            // Resend is offered once 480 seconds or fewer remain
            if (timeLeftInSeconds <= 480) {
                // If the timer started at 600 seconds, resend appears after 120 seconds, and each
                // later tick sets the same text and background again.
                fragment.binding.btvResendOTP.text = fragment.resources.getString(R.string.ReSend)
                fragment.binding.btvResendOTP.background = ContextCompat.getDrawable(
                    fragment.requireActivity(),
                    R.drawable.bg_button_orange_round
                )
                fragment.binding.btvResendOTP.visibility = View.VISIBLE
                fragment.binding.btvResendOTP.isClickable = true
            }
        }

    }

}
