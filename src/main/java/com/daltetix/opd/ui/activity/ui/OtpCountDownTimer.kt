/*
 * Counts down the OTP window on the add-family-member screen. Each tick moves the progress bar,
 * updates the mm:ss text through fragment.formatTime and checks the fragment's OTP code. Once the
 * remaining seconds reach a threshold, the resend button becomes active, and on finish the counter
 * shows 00:00. Every UI update is guarded by isAdded, because requireActivity throws once the
 * fragment is detached.
 */
package com.daltetix.opd.ui.activity.ui

import android.os.CountDownTimer
import android.text.Html
import android.view.View
import androidx.core.content.ContextCompat
import com.daltetix.opd.R

/**
 * Otp Timer
 */
class OtpCountDownTimer(private val fragment: AddFamilyMemberFragment,timer:Long,interval:Long) : CountDownTimer(timer,interval)
{
    override fun onFinish() {
        if (fragment.isAdded) { // Check if the fragment is attached to its activity
            fragment.binding!!.tvCounter.text = Html.fromHtml("00:00")
            fragment.binding!!.btvResendOTP.text =
                fragment.resources.getString(R.string.ReSend)
            fragment.binding!!.tvCounter.setTextColor(
                ContextCompat.getColor(
                    fragment.requireActivity(),
                    R.color.black
                )
            )
            fragment.binding!!.btvResendOTP.background =
                ContextCompat.getDrawable(
                    fragment.requireActivity(),
                    R.drawable.bg_button_orange_round
                )
            fragment.binding!!.btvResendOTP.visibility = View.VISIBLE
            fragment.binding!!.btvResendOTP.isClickable = true
            fragment.binding!!.progressBar.visibility=View.INVISIBLE
        }
    }

    override fun onTick(millisUntilFinished: Long) {
        if (fragment.isAdded) { // Check if the fragment is attached to its activity
            // Elapsed ticks are the seconds already used. For example, if getRemainingSeconds()
            // returns 600 and 585400 ms remain, sec is 585 and progress becomes 15.
            val sec = millisUntilFinished / 1000
            fragment.setElapsedTicks((fragment.getRemainingSeconds() - sec).toInt())
            fragment.binding!!.progressBar.progress = fragment.getElapsedTicks()

            // The current OTP code is copied into the relation name. Any value other than "0" or
            // empty clears the flag and resets the code to "0", so each code is handled once.
            fragment.setRelationName(fragment.getOtpCode())
            if (!fragment.getRelationName().equals("0", ignoreCase = true) && !fragment.getRelationName().equals("", ignoreCase = true) && fragment.getRelationName() != null) {
                fragment.setFlag(false)
                fragment.setOtpCode("0")
            }
            fragment.binding!!.tvCounter.text = Html.fromHtml(fragment.formatTime(millisUntilFinished))

            // From 480 remaining seconds down to zero, every tick sets up the resend button again.
            if (sec <= 480) {
                fragment.binding!!.btvResendOTP.text = fragment.resources.getString(R.string.ReSend)
                fragment.binding!!.btvResendOTP.background = ContextCompat.getDrawable(fragment.requireActivity(), R.drawable.bg_button_orange_round)
                fragment.binding!!.btvResendOTP.visibility = View.VISIBLE
                fragment.binding!!.btvResendOTP.isClickable = true
            }
        }
    }

}
