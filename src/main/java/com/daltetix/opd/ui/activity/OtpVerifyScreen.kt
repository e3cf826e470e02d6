/*
 * Lets the user enter an OTP for sign-up, sign-in or forgot-password, chosen by the "type" intent
 * extra. onCreate reads the extras, binds the views and then calls resetCounter before
 * startCountdown, because the countdown copies the 600000 ms that resetCounter sets. The verify
 * button sends the entered code to the service call that matches the type. Each response goes to a
 * separate observer object that is given this activity, and the resend and close buttons have
 * their own listener objects. The countdown timer is kept in a field so onDestroy can cancel it.
 */
package com.daltetix.opd.ui.activity

import android.os.Bundle
import android.os.CountDownTimer
import android.provider.Settings
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.ContextCompat
import com.daltetix.opd.BaseActivity
import com.daltetix.opd.R
import com.daltetix.opd.api.model.BaseResponse
import com.daltetix.opd.api.model.ForgotAndVerifyPasswordReq
import com.daltetix.opd.api.model.GenerateOTPReq
import com.daltetix.opd.api.model.OTPResponse
import com.daltetix.opd.api.model.ProfileStatusRes
import com.daltetix.opd.api.model.SignUpOtpVerifyReq
import com.daltetix.opd.util.Constants
import com.daltetix.opd.util.DialogUtils
import kotlin.properties.Delegates
import java.util.concurrent.TimeUnit
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observer

class OtpVerifyScreen : BaseActivity(), View.OnClickListener {
    /**
     * Set from the intent in onCreate with 0 as the default; because of the notNull delegate,
     * reading it before then throws.
     */
    var roleType: Int by Delegates.notNull()
    lateinit var btnVerify: AppCompatButton
    lateinit var mobileNo: String
    lateinit var type: String
    /**
     * resetCounter sets this to 600000 ms, and startCountdown passes it as the timer's total
     * length.
     */
    private var timeLeftMillis: Long = 0
    lateinit var evOtp: EditText
    lateinit var resendButton: AppCompatButton
    lateinit var message: String
    var otp: String? = null
    /**
     * Whole seconds of the countdown, computed in startCountdown: 600000 ms gives 600.
     */
    var totalSeconds : Long = 0
    internal var timeRunning =0
    var counterValue = "0"
    internal var pendingMessage : String? = null
    private var defaultText = ""

    lateinit var tv_counter: TextView
    var timerRunning = false
    internal var countDownTimer: CountDownTimer? = null

    lateinit var progressBar: ProgressBar
    lateinit var imgvClose: ImageView
    lateinit var mCheckBox: CheckBox
    lateinit var tvEmailIdMobileNo: TextView
    /**
     * A single observer instance is shared by both OTP generation calls in accessSignUpOtp.
     */
    private var generateOtpObserver = GenerateOtpObserver(this)


    private val mUserProfileObserver: Observer<BaseResponse<ProfileStatusRes>> = ProfileStatusObserver(this)

    /**
     * The request runs on the io scheduler and its result is delivered on the main thread, so the
     * observer can update views.
     */
    internal fun getDoctorProfileStatus() {
        oyeHelpService.getDoctorProfileStatus().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(mUserProfileObserver)
    }

    private fun initViews() {
        evOtp = findViewById(R.id.evOTP)
        btnVerify = findViewById(R.id.tvSendOTP)
        progressBar = findViewById(R.id.progressBar)
        tv_counter = findViewById<TextView>(R.id.tv_counter)
        resendButton = findViewById(R.id.btvResendOTP)
        imgvClose = findViewById(R.id.imgvClose)
        mCheckBox = findViewById(R.id.tnc)
        tvEmailIdMobileNo = findViewById(R.id.tvEmailIdMobileNo)
        btnVerify.setOnClickListener(this)
        resendButton.setOnClickListener(OtpVerifyClickListener(this))
        imgvClose.setOnClickListener(OtpCloseClickListener(this))
        // One less than the 600 seconds set in resetCounter, so the bar spans ticks 0 to 599.
        progressBar.max = 599

        evOtp.hint = getString(R.string.otp_verification)
        evOtp.setFocusable(false)
        evOtp.setFocusableInTouchMode(false)
        evOtp.setFocusable(true)
        evOtp.setFocusableInTouchMode(true)
    }

    /**
     * Must run before startCountdown; otherwise the timer would start from whatever timeLeftMillis
     * held, which is 0 on first use.
     */
    internal fun resetCounter() {
        tv_counter.setText("00:00")
        this.progressBar.visibility = View.VISIBLE
        timeLeftMillis = 600000L
    }

    internal fun startCountdown() {
        // The resend button stays hidden while the countdown runs.
        resendButton.visibility = View.GONE
        resendButton.background = ContextCompat.getDrawable(this, R.drawable.button_transparent)
        this.tv_counter.setTextColor(ContextCompat.getColor(this, R.color.black))
        timeRunning = 0
        totalSeconds = timeLeftMillis
        totalSeconds = (totalSeconds / 1000)
        this.progressBar.max = 599
        // Ticks every 1000 ms over timeLeftMillis; the returned timer is stored so it can be
        // cancelled later.
        countDownTimer = OtpCountDownTimer(this, timeLeftMillis, 1000).start()
    }


    /**
     * Only the verify button uses this listener. The type must match exactly, and any other type
     * does nothing. Only the forgot-password path checks the code's length here.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tvSendOTP -> {
                if (type.length > 0) {
                    if (type == "SIGN_UP") {
                        val otp = evOtp.text.toString().trim()
                        verifySignUpOtp(otp, mobileNo)
                        return
                    }
                }
                if (type.length > 0) {
                    if (type == "SIGN_IN") {
                        val otp = evOtp.text.toString().trim()
                        signInWithOtp(otp, mobileNo)
                        return
                    }
                }
                if (type.length > 0) {
                    if (type == "FORGOT_PASSWORD") {
                        // An empty code and a code that is not exactly 6 characters get different
                        // messages: "" shows "Please Enter Otp", while "12345" shows the
                        // 6-character message.
                        if (evOtp.text.toString().trim().length != 0) {
                            if (evOtp.text.toString().trim().length == 6) {
                                val otp = evOtp.text.toString().trim()
                                verifyForgotPasswordOtp(ForgotAndVerifyPasswordReq(mobileNo, otp = otp))
                            } else {
                                DialogUtils.showSnackbar("Ensure this field has at least 6 characters.", this, R.color.redColor)
                            }
                        } else {
                            DialogUtils.showSnackbar("Please Enter Otp", this, R.color.redColor)
                        }
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_otp_verify_screen)
        // The !! on each extra throws if the launching intent lacks mobileNo, type or message.
        mobileNo = intent.getStringExtra("mobileNo")!!
        type = intent.getStringExtra("type")!!
        roleType = intent.getIntExtra(Constants.Keys.getRoleTypeKey(), 0)
        message = intent.getStringExtra("message")!!
        initViews()
        resetCounter()
        startCountdown()
        // A non-empty message from the launching screen is shown in a green snackbar.
        if (message.isNullOrEmpty()!!.not()) {
            DialogUtils.showSnackbar(message!!, this, R.color.green)
        }
        if (mobileNo.isNullOrEmpty()!!.not()) {
            tvEmailIdMobileNo.text = mobileNo
        }
    }

    override fun onDestroy() {
        countDownTimer?.cancel()
        countDownTimer = null
        super.onDestroy()
    }

    /**
     * Picks sign-in generation only when the type is SIGN_IN; every other type, including
     * FORGOT_PASSWORD, uses sign-up generation. The number is sent with a 91 prefix, so "12345"
     * becomes "9112345".
     */
    internal fun accessSignUpOtp(mobileNo: String?) {
        if (intent.getStringExtra("type") == "SIGN_IN") {
            oyeHelpService.generateSignInOTP(GenerateOTPReq("91$mobileNo")).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(generateOtpObserver)
        } else {
            oyeHelpService.generateSignUpOTP(GenerateOTPReq("91$mobileNo")).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(generateOtpObserver)
        }
    }


    private fun verifySignUpOtp(otp: String, strEntereddPhoneNumber: String) {
        if (otp.length > 0) {
            // The code must be all digits for toInt, and the number carries the same 91 prefix as
            // in accessSignUpOtp.
            oyeHelpService.verifySignUpOTP(SignUpOtpVerifyReq("91$strEntereddPhoneNumber",OTP = otp.toInt())).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(SignUpOtpObserver(this, strEntereddPhoneNumber, otp))
        } else  {
            DialogUtils.showSnackbar("Please Enter Otp", this, R.color.redColor)
            return
        }
    }

    private fun signInWithOtp(otp: String, strEntereddPhoneNumber: String) {
        if (otp.length > 0) {
            // The device's ANDROID_ID and the platform string are sent with the sign-in request
            // together with a fixed app version.
            val androidId = Settings.Secure.getString(this.contentResolver, Settings.Secure.ANDROID_ID)
            val platform = getString(R.string.platform)
            oyeHelpService.signInWithOTP(OTPResponse("91$strEntereddPhoneNumber", otp.toInt(), null, null, platform = platform, platformId = androidId, appVersion = "1.0.28")).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(AuthResponseObserver(this))
        } else {
            DialogUtils.showSnackbar("Please Enter Otp", this, R.color.redColor)
        }
    }

    private fun verifyForgotPasswordOtp(forgotAndVerifyPasswordReq: ForgotAndVerifyPasswordReq) {
        oyeHelpService.forgotPasswordVerifyOTP(forgotAndVerifyPasswordReq).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(OtpVerifyObserver(this))
    }

    /**
     * Uses the shortest format that still shows the largest non-zero unit. For example, 3725000 ms
     * gives 1:02:05, 125000 ms gives 02:05, 5000 ms gives 00:05 and anything under one second
     * gives 00:00. Hours wrap at 24.
     */
    internal fun formatTime(millis: Long): String {
        val hours = TimeUnit.MILLISECONDS.toHours(millis).toInt() % 24
        val minutes = TimeUnit.MILLISECONDS.toMinutes(millis).toInt() % 60
        val seconds = TimeUnit.MILLISECONDS.toSeconds(millis).toInt() % 60
        var result = ""
        result = if (hours > 0) {
            String.format("%d:%02d:%02d", hours, minutes, seconds)
        } else if (minutes > 0) {
            String.format("%02d:%02d", minutes, seconds)
        } else if (seconds > 0) {
            String.format("00:%02d", seconds)
        } else {
            "00:00"
        }
        return result
    }

    /**
     * Uses the same io and main-thread scheduling as the other calls, but the response goes to a
     * resend observer rather than the verify observer.
     */
    internal fun sendForgotPasswordEmail(forgotAndVerifyPasswordReq: ForgotAndVerifyPasswordReq) {
        oyeHelpService.forgotPasswordSendEmail(forgotAndVerifyPasswordReq).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(ResendOtpObserver(this))
    }

}
