/*
 * Runs a sign-in screen whose single identifier field takes either a ten-digit mobile number or an
 * email address. A mobile number leads to an OTP request, and an email leads to a password
 * sign-in. The role radio group sets the field's hint at bind time and is checked again in
 * onAuthResponse to reject an account of the other role. Every request runs on the io scheduler
 * and delivers on the main thread to an observer or listener object built with this activity, and
 * the companion object gives those objects static access to the activity's members. A terms
 * checkbox must be checked before any request is sent. A successful login stores session values in
 * default shared preferences, emits "init" on the socket, and then fetches profile status.
 */
package com.daltetix.opd.ui.activity

import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.preference.PreferenceManager
import android.provider.Settings
import android.text.Html
import android.text.InputFilter
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import com.bumptech.glide.Glide
import com.google.android.material.textfield.TextInputLayout
import com.google.firebase.iid.FirebaseInstanceId
import com.daltetix.opd.BaseActivity
import com.daltetix.opd.OpdViewIds
import com.daltetix.opd.R
import com.daltetix.opd.api.model.AuthReq
import com.daltetix.opd.api.model.AuthResponse
import com.daltetix.opd.api.model.BaseResponse
import com.daltetix.opd.api.model.GenerateEmailTCReq
import com.daltetix.opd.api.model.GenerateMobileTCReq
import com.daltetix.opd.api.model.GenerateOTPReq
import com.daltetix.opd.api.model.ProfileStatusRes
import com.daltetix.opd.socket.SocketEmitter
import com.daltetix.opd.util.Constants
import com.daltetix.opd.util.DialogUtils
import java.util.regex.Pattern
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observer

/**
 * Serves as the click listener for the login button, the register button and the forgot-password
 * text, all wired in bindViews.
 */
class LoginWithEmailActivity : BaseActivity(), View.OnClickListener {

    /**
     * Built once with the activity and reused by every fetchProfileStatus subscription.
     */
    private val profileStatusObserver: Observer<BaseResponse<ProfileStatusRes>> = LoginRedirectObserver(this)
    lateinit var emailField: AppCompatEditText
    lateinit var passwordField: AppCompatEditText

    lateinit var typeRadioGroup: RadioGroup
    lateinit var passwordLayout: TextInputLayout
    lateinit var loginButton: AppCompatButton
    lateinit var registerButton: AppCompatButton
    lateinit var forgotPasswordText: TextView
    lateinit var versionText: TextView
    lateinit var doctorRadio: RadioButton
    lateinit var patientRadio: RadioButton

    /**
     * Set to "SIGN_IN" or "SIGN_UP" just before each requestOtp call. Reading it before any OTP
     * request throws UninitializedPropertyAccessException because it is lateinit.
     */
    lateinit var type: String

    /**
     * Read and written in this file only through the companion helpers storeEmailInput and
     * emailInputOf.
     */
    internal var emailInput: String? = null
    /**
     * Created lazily by getCachedView on its first lookup, and it maps a view id to the view found
     * for it.
     */
    private var viewCache: HashMap<Int, View>? = null

    private val emailPattern: Pattern =
        Pattern.compile("^[A-Za-z0-9._%+\\-]+@[A-Za-z0-9.\\-]+\\.[A-Za-z]{2,}$")
    /**
     * One instance receives the results of both the sign-in and the sign-up OTP endpoints in
     * requestOtp.
     */
    private var otpObserver: OtpRequestCallback = OtpRequestCallback(this)

    /**
     * Reads this package's versionName through PackageManager and formats it. For example,
     * versionName "2.4" gives "Version 2.4".
     */
    private fun buildVersionString(): String {
        val pm = packageManager
        lateinit var versionStr: String
        try {
            val info = pm.getPackageInfo(packageName, 0)
            versionStr = "Version ${info.versionName}"
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return versionStr
    }

    /**
     * Called only at the end of a successful onAuthResponse, after the session values have been
     * applied to preferences.
     */
    private fun fetchProfileStatus() {
        oyeHelpService.getDoctorProfileStatus()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(profileStatusObserver)
    }

    /**
     * Needs the layout inflated, so onCreate calls it right after setContentView. It finds views,
     * attaches listeners, and sets up the field for the role checked in the layout.
     */
    private fun bindViews() {
        emailField = findViewById(R.id.evEmailId)
        passwordField = findViewById(R.id.evPassword)
        loginButton = findViewById(R.id.btvLogin)
        registerButton = findViewById(R.id.btvRegister)
        patientRadio = findViewById(R.id.rbPatient)
        doctorRadio = findViewById(R.id.rbDoctor)
        typeRadioGroup = findViewById(R.id.typeRadioGroup)
        passwordLayout = findViewById(R.id.iTvPassword)
        versionText = findViewById(R.id.tvVer)
        forgotPasswordText = findViewById(R.id.tvForgotPassword)
        // LinkMovementMethod lets the anchor react to touch. The href is empty, so opening
        // ForgotPasswordActivity is handled by the tvForgotPassword branch of onClick through the
        // listener set below.
        forgotPasswordText.movementMethod = LinkMovementMethod.getInstance()
        forgotPasswordText.text = Html.fromHtml(
            "<a href=''>" + this.getString(R.string.forgot_password_text) + "</a>"
        )
        forgotPasswordText.setTextColor(resources.getColor(R.color.black))
        loginButton.setOnClickListener(this)
        registerButton.setOnClickListener(this)
        forgotPasswordText.setOnClickListener(this)
        // Shows the string from buildVersionString in the tvVer view.
        versionText.text = buildVersionString()
        // Applies only to the role checked when the layout is inflated. If the patient button
        // starts checked, the field becomes plain text with the username_mobile hint and a
        // 100-character limit. Later role changes go to the listener set below.
        val checked = typeRadioGroup.checkedRadioButtonId
        if (-1 != checked && R.id.rbPatient == checked) {
            emailField.hint = getString(R.string.username_mobile)
            emailField.filters = arrayOf(InputFilter.LengthFilter(100))
            emailField.inputType = android.text.InputType.TYPE_CLASS_TEXT
        }
        // Turns focusability off and back on, so the field ends up focusable both by key and by
        // touch.
        emailField.run {
            isFocusable = false
            isFocusableInTouchMode = false
            isFocusable = true
            isFocusableInTouchMode = true
        }
        // The logo drawable is loaded through Glide into the image view found by getCachedView.
        Glide.with(this)
            .load(getDrawable(R.drawable.ic_logo_new_final))
            .into(getCachedView(OpdViewIds.imgvOyeHelp) as AppCompatImageView)
        // The listener receives this activity, so role changes after binding are handled there
        // rather than here.
        typeRadioGroup.setOnCheckedChangeListener(RoleSelectionListener(this))
        emailField.addTextChangedListener(LoginInputWatcher(this))
        (getCachedView(OpdViewIds.checkBox_TAndC) as AppCompatCheckBox)
            .setOnClickListener(TermsClickListener(this))
    }

    /**
     * Any result reaches this method, whatever the request code. The checkbox ends checked only
     * when requestCode is 1200, data is non-null, resultCode is -1 (Activity.RESULT_OK) and the
     * TERMS_ACCEPTED extra is true. Every other combination unchecks it. For example, code 1200
     * with RESULT_OK but no extra reads the default false and unchecks the box.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when {
            // This arm is tested first, so data is smart-cast to non-null in the later arms and
            // getBooleanExtra needs no null check.
            1200 != requestCode || data == null -> {
                (getCachedView(OpdViewIds.checkBox_TAndC) as AppCompatCheckBox).isChecked = false
            }
            // A resultCode of 0 is Activity.RESULT_CANCELED, so a cancelled terms screen always
            // leaves the box unchecked.
            0 == resultCode -> {
                (getCachedView(OpdViewIds.checkBox_TAndC) as AppCompatCheckBox).isChecked = false
            }
            -1 == resultCode -> {
                if (resultCode == -1) {
                    val accepted = data.getBooleanExtra("TERMS_ACCEPTED", false)
                    if (accepted) {
                        (getCachedView(OpdViewIds.checkBox_TAndC) as AppCompatCheckBox).isChecked = accepted
                    } else {
                        (getCachedView(OpdViewIds.checkBox_TAndC) as AppCompatCheckBox).isChecked = false
                    }
                } else {
                    (getCachedView(OpdViewIds.checkBox_TAndC) as AppCompatCheckBox).isChecked = false
                }
            }
            else -> {
                (getCachedView(OpdViewIds.checkBox_TAndC) as AppCompatCheckBox).isChecked = false
            }
        }
        // The parent implementation runs after the checkbox state is set.
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Chooses the branch by view id. For login and register, nothing happens when no role button
     * is checked, because checkedRadioButtonId is then -1.
     */
    override fun onClick(view: View?) {
        when {
            view != null && view.id == R.id.btvLogin -> {
                // The patient and doctor arms apply the same login rules. Empty input is caught
                // first, all-digit input is treated as a mobile number, and anything else is
                // treated as an email.
                when (typeRadioGroup.checkedRadioButtonId) {
                    -1 -> {}
                    R.id.rbPatient -> {
                        when {
                            // TextUtils.isDigitsOnly returns true for an empty string, so this
                            // empty check must come before the digits arm or empty input would get
                            // the 10-digit message.
                            emailField.text.toString().isEmpty() -> {
                                DialogUtils.showSnackbar(
                                    "Please Enter Registered Email Id or Mobile Number",
                                    this,
                                    R.color.redColor
                                )
                            }
                            // Trace: "98765" is all digits with length 5 and gets the 10-digit
                            // message. An 11-digit number gets the same message. "9876543210" with
                            // the box checked reaches requestOtp with type "SIGN_IN".
                            TextUtils.isDigitsOnly(emailField.text.toString()) -> {
                                when {
                                    emailField.text.toString().length < 10 -> DialogUtils.showSnackbar(
                                        "Please Enter 10 digit Mobile Number",
                                        this,
                                        R.color.redColor
                                    )
                                    emailField.text.toString().length > 10 -> DialogUtils.showSnackbar(
                                        "Please Enter 10 digit Mobile Number",
                                        this,
                                        R.color.redColor
                                    )
                                    // The digit and length tests always hold here, since the
                                    // earlier arms already ruled out lengths below and above 10.
                                    // Only the checkbox state decides between this arm and the
                                    // next.
                                    TextUtils.isDigitsOnly(emailField.text.toString()) &&
                                            emailField.text.toString().length == 10 &&
                                            !(getCachedView(OpdViewIds.checkBox_TAndC) as AppCompatCheckBox).isChecked ->
                                        DialogUtils.showSnackbar(
                                            "Please Accept Terms and Condition",
                                            this,
                                            R.color.redColor
                                        )
                                    TextUtils.isDigitsOnly(emailField.text.toString()) &&
                                            emailField.text.toString().length == 10 &&
                                            (getCachedView(OpdViewIds.checkBox_TAndC) as AppCompatCheckBox).isChecked -> {
                                        type = "SIGN_IN"
                                        requestOtp(emailField.text.toString(), type)
                                    }
                                    else -> {}
                                }
                            }
                            // Reached only for input that is not all digits. For example,
                            // "user@site" fails the pattern because it has no dot and letter
                            // ending, so the invalid-email message is shown.
                            !isValidEmail(emailField.text.toString()) -> {
                                DialogUtils.showSnackbar("Please Enter Valid Email Id", this, R.color.redColor)
                            }
                            isValidEmail(emailField.text.toString()) &&
                                    passwordField.text.toString().isEmpty() -> {
                                DialogUtils.showSnackbar("Please Enter Password", this, R.color.redColor)
                            }
                            isValidEmail(emailField.text.toString()) &&
                                    passwordField.text.toString().isNotEmpty() &&
                                    !(getCachedView(OpdViewIds.checkBox_TAndC) as AppCompatCheckBox).isChecked -> {
                                DialogUtils.showSnackbar(
                                    "Please Accept Terms and Condition",
                                    this,
                                    R.color.redColor
                                )
                            }
                            // The password is checked only for being non-empty. Its length and
                            // content are left to the server.
                            isValidEmail(emailField.text.toString()) &&
                                    passwordField.text.toString().isNotEmpty() &&
                                    (getCachedView(OpdViewIds.checkBox_TAndC) as AppCompatCheckBox).isChecked -> {
                                val userName = emailField.text.toString()
                                val pass = passwordField.text.toString()
                                signInWithPassword(userName, pass)
                            }
                            TextUtils.isDigitsOnly(emailField.text.toString()) &&
                                    emailField.text.toString().length == 10 &&
                                    (getCachedView(OpdViewIds.checkBox_TAndC) as AppCompatCheckBox).isChecked -> {
                                type = "SIGN_IN"
                                requestOtp(emailField.text.toString(), type)
                            }
                        }
                    }
                    // Applies the same rules as the patient arm above, and the only difference is
                    // the role later checked in onAuthResponse.
                    R.id.rbDoctor -> {
                        when {
                            emailField.text.toString().isEmpty() -> DialogUtils.showSnackbar(
                                "Please Enter Registered Email Id or Mobile Number",
                                this,
                                R.color.redColor
                            )
                            TextUtils.isDigitsOnly(emailField.text.toString()) -> {
                                when {
                                    emailField.text.toString().length < 10 -> DialogUtils.showSnackbar(
                                        "Please Enter 10 digit Mobile Number",
                                        this,
                                        R.color.redColor
                                    )
                                    emailField.text.toString().length > 10 -> DialogUtils.showSnackbar(
                                        "Please Enter 10 digit Mobile Number",
                                        this,
                                        R.color.redColor
                                    )
                                    TextUtils.isDigitsOnly(emailField.text.toString()) &&
                                            emailField.text.toString().length == 10 &&
                                            !(getCachedView(OpdViewIds.checkBox_TAndC) as AppCompatCheckBox).isChecked ->
                                        DialogUtils.showSnackbar(
                                            "Please Accept Terms and Condition",
                                            this,
                                            R.color.redColor
                                        )
                                    TextUtils.isDigitsOnly(emailField.text.toString()) &&
                                            emailField.text.toString().length == 10 &&
                                            (getCachedView(OpdViewIds.checkBox_TAndC) as AppCompatCheckBox).isChecked -> {
                                        type = "SIGN_IN"
                                        requestOtp(emailField.text.toString(), type)
                                    }
                                    else -> {}
                                }
                            }
                            !isValidEmail(emailField.text.toString()) -> DialogUtils.showSnackbar(
                                "Please Enter Valid Email Id",
                                this,
                                R.color.redColor
                            )
                            isValidEmail(emailField.text.toString()) &&
                                    passwordField.text.toString().isEmpty() -> DialogUtils.showSnackbar(
                                "Please Enter Password",
                                this,
                                R.color.redColor
                            )
                            isValidEmail(emailField.text.toString()) &&
                                    passwordField.text.toString().isNotEmpty() &&
                                    !(getCachedView(OpdViewIds.checkBox_TAndC) as AppCompatCheckBox).isChecked ->
                                DialogUtils.showSnackbar(
                                    "Please Accept Terms and Condition",
                                    this,
                                    R.color.redColor
                                )
                            isValidEmail(emailField.text.toString()) &&
                                    passwordField.text.toString().isNotEmpty() &&
                                    (getCachedView(OpdViewIds.checkBox_TAndC) as AppCompatCheckBox).isChecked -> {
                                val userName = emailField.text.toString()
                                val pass = passwordField.text.toString()
                                signInWithPassword(userName, pass)
                            }
                            TextUtils.isDigitsOnly(emailField.text.toString()) &&
                                    emailField.text.toString().length == 10 &&
                                    (getCachedView(OpdViewIds.checkBox_TAndC) as AppCompatCheckBox).isChecked -> {
                                type = "SIGN_IN"
                                requestOtp(emailField.text.toString(), type)
                            }
                        }
                    }
                }
            }
            // Registration accepts only a mobile number, and the success arm is tested first. In
            // the patient arm, non-digit text such as "abc" gets the 10-digit message because that
            // arm checks length alone. In the doctor arm the same input falls through to "Please
            // Enter Valid Mobile Number".
            view != null && view.id == R.id.btvRegister -> {
                when (typeRadioGroup.checkedRadioButtonId) {
                    -1 -> {}
                    R.id.rbPatient -> {
                        when {
                            TextUtils.isDigitsOnly(emailField.text.toString()) &&
                                    emailField.text.toString().length == 10 &&
                                    (getCachedView(OpdViewIds.checkBox_TAndC) as AppCompatCheckBox).isChecked -> {
                                type = "SIGN_UP"
                                requestOtp(emailField.text.toString(), type)
                            }
                            emailField.text.toString().isEmpty() -> DialogUtils.showSnackbar(
                                "Please Enter Mobile Number",
                                this,
                                R.color.redColor
                            )
                            emailField.text.toString().length < 10 -> DialogUtils.showSnackbar(
                                "Please Enter 10 digit Mobile Number",
                                this,
                                R.color.redColor
                            )
                            // In the patient arm, any ten-character input with the box unchecked,
                            // digits or not, gets the terms message.
                            emailField.text.toString().length == 10 &&
                                    !(getCachedView(OpdViewIds.checkBox_TAndC) as AppCompatCheckBox).isChecked ->
                                DialogUtils.showSnackbar(
                                    "Please Accept Terms and Condition",
                                    this,
                                    R.color.redColor
                                )
                            else -> DialogUtils.showSnackbar(
                                "Please Enter Valid Mobile Number",
                                this,
                                R.color.redColor
                            )
                        }
                    }
                    R.id.rbDoctor -> {
                        when {
                            TextUtils.isDigitsOnly(emailField.text.toString()) &&
                                    emailField.text.toString().length == 10 &&
                                    (getCachedView(OpdViewIds.checkBox_TAndC) as AppCompatCheckBox).isChecked -> {
                                type = "SIGN_UP"
                                requestOtp(emailField.text.toString(), type)
                            }
                            emailField.text.toString().isEmpty() -> DialogUtils.showSnackbar(
                                "Please Enter Mobile Number",
                                this,
                                R.color.redColor
                            )
                            TextUtils.isDigitsOnly(emailField.text.toString()) &&
                                    emailField.text.toString().length < 10 -> DialogUtils.showSnackbar(
                                "Please Enter 10 digit Mobile Number",
                                this,
                                R.color.redColor
                            )
                            // The doctor arm requires all digits before it asks for the terms, so
                            // "abcdefghij" goes to the else message.
                            TextUtils.isDigitsOnly(emailField.text.toString()) &&
                                    emailField.text.toString().length == 10 &&
                                    !(getCachedView(OpdViewIds.checkBox_TAndC) as AppCompatCheckBox).isChecked ->
                                DialogUtils.showSnackbar(
                                    "Please Accept Terms and Condition",
                                    this,
                                    R.color.redColor
                                )
                            else -> DialogUtils.showSnackbar(
                                "Please Enter Valid Mobile Number",
                                this,
                                R.color.redColor
                            )
                        }
                    }
                }
            }
            // The email is passed as the "email" extra only when it matches emailPattern.
            // Otherwise ForgotPasswordActivity starts with no extra.
            view != null && view.id == R.id.tvForgotPassword -> {
                val intent = Intent(this, ForgotPasswordActivity::class.java)
                if (isValidEmail(emailField.text.toString())) {
                    intent.putExtra("email", emailField.text.toString())
                }
                startActivity(intent)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must be set before bindViews, because its findViewById calls need the
        // inflated views.
        setContentView(R.layout.activity_login_with_email)
        bindViews()
    }

    /**
     * Private, and reached from outside only through requestTermsByEmail. Each call subscribes a
     * new TermsAndCObserver.
     */
    private fun fetchTermsByEmail(email: String) {
        oyeHelpService.getTAndCByEmail(GenerateEmailTCReq(email))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(TermsAndCObserver(this))
    }

    private fun fetchTermsByMobile(mobile: String) {
        // The number is sent with "91" in front, the same as in requestOtp, and each call
        // subscribes a new TermsAndCRetryObserver.
        oyeHelpService.getTAndCByMobile(GenerateMobileTCReq("91$mobile"))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(TermsAndCRetryObserver(this))
    }

    /**
     * Empty text returns false. Any other text must match the whole pattern, so leading or
     * trailing spaces make it fail.
     */
    internal fun isValidEmail(text: String): Boolean {
        return text.isNotEmpty() && emailPattern.matcher(text).matches()
    }

    // Rejects a login whose account role does not match the selected user type, otherwise stores the session.
    internal fun onAuthResponse(response: AuthResponse) {
        // The role is read from the radio group when the response arrives, not when the request
        // was sent. When no button is checked, userType is DOCTOR.
        val userType = if (typeRadioGroup.checkedRadioButtonId == R.id.rbPatient) {
            Constants.PATIENT
        } else {
            Constants.DOCTOR
        }
        // The role is compared with the exact strings "Patient" and "Doctor". Any other role value
        // passes both checks and is stored as DOCTOR below.
        if (userType == Constants.DOCTOR && "Patient" == response.role) {
            DialogUtils.showSnackbar("Account not registered", this, R.color.redColor)
        } else if (userType == Constants.PATIENT && "Doctor" == response.role) {
            DialogUtils.showSnackbar("Account not registered", this, R.color.redColor)
        } else {
            // Each value is written through its own edit and apply. apply updates the in-memory
            // preferences at once and writes to disk in the background.
            PreferenceManager.getDefaultSharedPreferences(this).edit().putString("token", response.token).apply()
            val editor: SharedPreferences.Editor = PreferenceManager.getDefaultSharedPreferences(this).edit()
            // A null socketId throws at this line, after the token has already been applied.
            editor.putInt("socket_id", response.socketId!!).apply()
            PreferenceManager.getDefaultSharedPreferences(this).edit()
                .putString("organizationName", response.organizationName).apply()
            PreferenceManager.getDefaultSharedPreferences(this).edit().putString("first_name", response.firstName)
                .apply()
            PreferenceManager.getDefaultSharedPreferences(this).edit().putString("last_name", response.lastName)
                .apply()
            PreferenceManager.getDefaultSharedPreferences(this).edit().putString("email", response.email).apply()
            val emitter: SocketEmitter = socketEmitter
            // Emits the "init" event with the socket id on the emitter from BaseActivity.
            emitter.emit("init", response.socketId!!)
            // The Activity overload of addOnSuccessListener scopes the listener to this activity's
            // lifecycle, so it is removed when the activity stops.
            FirebaseInstanceId.getInstance().instanceId.addOnSuccessListener(this, LoginFcmTokenListener(this))
            // USER_TYPE comes from the server's role, not from the radio selection, though the
            // checks above make the two agree for "Patient" and "Doctor".
            if ("Patient" == response.role) {
                PreferenceManager.getDefaultSharedPreferences(this).edit()
                    .putInt(Constants.USER_TYPE, Constants.PATIENT).apply()
            } else {
                PreferenceManager.getDefaultSharedPreferences(this).edit()
                    .putInt(Constants.USER_TYPE, Constants.DOCTOR).apply()
            }
            // Runs last, after all session values and USER_TYPE have been applied.
            fetchProfileStatus()
        }
    }

    private fun signInWithPassword(userName: String, password: String) {
        // "android_id" is the key behind Settings.Secure.ANDROID_ID, so the request carries this
        // device's id.
        val deviceId = Settings.Secure.getString(contentResolver, "android_id")
        val platform = getString(R.string.platform)
        // The platform comes from string resources and is sent with a fixed version string. Each
        // call subscribes a new AuthResponseCallback.
        oyeHelpService.signInWithPassword(AuthReq(userName, password, platform, deviceId, "1.0.28"))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(AuthResponseCallback(this))
    }

    /**
     * "SIGN_IN" selects the sign-in endpoint, and any other value, including "SIGN_UP", selects
     * the sign-up endpoint. The number gets a "91" prefix, so "9876543210" is sent as
     * "919876543210".
     */
    private fun requestOtp(mobile: String, otpType: String) {
        if (otpType == "SIGN_IN") {
            oyeHelpService.generateSignInOTP(GenerateOTPReq("91$mobile"))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(otpObserver)
        } else {
            oyeHelpService.generateSignUpOTP(GenerateOTPReq("91$mobile"))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(otpObserver)
        }
    }

    // Looks a view up once and keeps it for later calls.
    fun getCachedView(viewId: Int): View {
        // Entries are never cleared, so a cached view stays tied to the content view set in
        // onCreate.
        if (viewCache == null) viewCache = HashMap()
        return viewCache!!.getOrPut(viewId) { findViewById(viewId) }
    }

    // Entry points for the listeners and observers that this activity hands itself to.
    companion object {
        @JvmStatic
        fun requestTermsByEmail(activity: LoginWithEmailActivity, email: String) {
            // Lets a caller outside the class reach the private fetchTermsByEmail.
            activity.fetchTermsByEmail(email)
        }

        @JvmStatic
        fun requestTermsByMobile(activity: LoginWithEmailActivity, mobile: String) {
            // Lets a caller outside the class reach the private fetchTermsByMobile.
            activity.fetchTermsByMobile(mobile)
        }

        @JvmStatic
        fun checkEmail(activity: LoginWithEmailActivity, text: String): Boolean {
            // Returns the same result as isValidEmail, so an empty string gives false.
            return activity.isValidEmail(text)
        }

        @JvmStatic
        fun storeEmailInput(activity: LoginWithEmailActivity, value: String?) {
            // Writes the field directly, with no validation, and null is allowed.
            activity.emailInput = value
        }

        @JvmStatic
        fun emailInputOf(activity: LoginWithEmailActivity): String? {
            // Returns null until storeEmailInput has set a value.
            return activity.emailInput
        }

        @JvmStatic
        fun handleAuthResponse(activity: LoginWithEmailActivity, response: AuthResponse) {
            // Passes the response on unchanged, so the role checks and preference writes all
            // happen in onAuthResponse.
            activity.onAuthResponse(response)
        }
    }
}
