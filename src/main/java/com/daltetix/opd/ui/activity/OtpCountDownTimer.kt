/*
 * Drives the OTP screen countdown through state kept on OtpVerifyScreen. Each tick writes the
 * elapsed seconds to the progress bar and shows the remaining time. Once 480 or fewer seconds
 * remain, each tick also shows and enables the resend button. On finish the counter shows 00:00,
 * resend is shown and the progress bar is hidden.
 */
package com.daltetix.opd.ui.activity

import android.os.CountDownTimer
import android.text.Html
import android.view.View
import androidx.core.content.ContextCompat
import com.daltetix.opd.R

class OtpCountDownTimer(private val screen: OtpVerifyScreen, millisInFuture: Long, countDownInterval: Long)
    : CountDownTimer(millisInFuture, countDownInterval){
    override fun onTick(millisUntilFinished: Long) {

        val secondsUntilFinished = millisUntilFinished / 1000
        // Elapsed seconds: with totalSeconds 600 and 450000 ms left, this gives 600 - 450 = 150.
        screen.timeRunning =
            (screen.totalSeconds - secondsUntilFinished).toInt()
        screen.progressBar.progress = screen.timeRunning

        screen.pendingMessage = screen.counterValue

        // Any counterValue other than "0" or empty stops timerRunning and resets counterValue to
        // "0".
        if(!screen.pendingMessage.equals("0", true) && !screen.pendingMessage.equals("", true)  ) {

            if (screen.pendingMessage != null) {

                screen.timerRunning = false

                screen.counterValue = "0"
            }
        }

        screen.tv_counter.text = Html.fromHtml(screen.formatTime(millisUntilFinished))
        // 480 seconds is 8:00 remaining, so resend becomes available from then on and is set again
        // on each later tick.
        if (secondsUntilFinished<=480) {
            screen.resendButton.text = screen.resources.getString(R.string.ReSend)
            screen.resendButton.background = ContextCompat.getDrawable(screen.applicationContext, R.drawable.bg_button_login_register_round)
            screen.resendButton.visibility = View.VISIBLE
            screen.resendButton.isClickable = true
        }
    }

    override fun onFinish() {
        screen.tv_counter.text = Html.fromHtml("00:00")
        screen.resendButton.text = screen.resources.getString(R.string.ReSend)
        screen.tv_counter.setTextColor(ContextCompat.getColor(screen, R.color.black))
        screen.resendButton.background = ContextCompat.getDrawable(screen.applicationContext, R.drawable.bg_button_login_register_round)
        screen.resendButton.visibility = View.VISIBLE
        screen.resendButton.isClickable = true
        screen.progressBar.visibility = View.INVISIBLE
    }
}
