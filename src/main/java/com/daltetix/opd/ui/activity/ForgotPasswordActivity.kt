/*
 * Lets a user request a password-reset email. A Submit click runs validateEmail, and only if it
 * passes does sendForgotPasswordEmail post a ForgotAndVerifyPasswordReq tagged "Android" on the IO
 * scheduler. The response goes to ForgotPasswordCallback on the main thread. An "email" extra
 * pre-fills the field. onInteraction, called through the DialogUtils listener, finishes with
 * RESULT_CANCELED and an "ACTIVITY_FINISHED" extra.
 */
package com.daltetix.opd.ui.activity

import android.content.Intent
import android.os.Bundle
import android.text.InputFilter
import android.text.InputType
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import com.bumptech.glide.Glide
import com.daltetix.opd.BaseActivity
import com.daltetix.opd.OpdViewIds
import com.daltetix.opd.R
import com.daltetix.opd.api.model.ForgotAndVerifyPasswordReq
import com.daltetix.opd.util.DialogUtils
import java.util.regex.Pattern
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

class ForgotPasswordActivity : BaseActivity(),
    View.OnClickListener, DialogUtils.OnFragmentInteractionListener {
    lateinit var evEmailId: AppCompatEditText
    lateinit var btvCancel: AppCompatButton
    lateinit var btvSubmit: AppCompatButton
    lateinit var tvVer: TextView
    lateinit var emailId: String
    private val emailPattern =
        Pattern.compile("^[A-Za-z0-9._%+\\-]+@[A-Za-z0-9.\\-]+\\.[A-Za-z]{2,}$")

    private fun isValidEmail(email: String): Boolean {
        return email.isNotEmpty() && emailPattern.matcher(email).matches()
    }

    private fun validateEmail(): Boolean {
        // Null and empty text both give the first message. Whitespace-only text passes this check
        // but then fails the pattern.
        if (evEmailId.text?.isNullOrEmpty()!!) {
            DialogUtils.showSnackbar(
                "Please Enter Email Address",
                this,
                R.color.red
            )
            return false
        } else if (!isValidEmail(evEmailId.text.toString())) {
            DialogUtils.showSnackbar(
                "Please Enter valid Email Address",
                this,
                R.color.red
            )
            return false
        }
        return true
    }

    /**
     * Builds the "Version " label from the versionName in the app's package info.
     */
    private fun getVersionString(): String {
        lateinit var versionStr: String
        try {
            versionStr =
                "Version " + packageManager.getPackageInfo(packageName, 0).versionName
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return versionStr
    }

    private fun initViews() {
        evEmailId = findViewById(R.id.evEmailId)
        btvSubmit = findViewById(R.id.btvSubmit)
        btvCancel = findViewById(R.id.btvCancel)
        tvVer = findViewById(R.id.tvVer)
        tvVer.text = getVersionString()

        evEmailId.hint = getString(R.string.email_id)
        // Caps input at 100 characters.
        evEmailId.filters = arrayOf(InputFilter.LengthFilter(100))
        evEmailId.inputType = InputType.TYPE_CLASS_TEXT
        evEmailId.isFocusable = false
        evEmailId.isFocusableInTouchMode = false
        evEmailId.isFocusable = true
        evEmailId.isFocusableInTouchMode = true
        btvSubmit.setOnClickListener(this)
        btvCancel.setOnClickListener(this)
        // The logo view is looked up through getCachedView, so repeated lookups reuse the stored
        // reference.
        Glide.with(this)
            .load(getDrawable(R.drawable.ic_logo_new_final))
            .into(getCachedView(OpdViewIds.imgvOyeHelp) as AppCompatImageView)
    }

    /**
     * The "ACTIVITY_FINISHED" extra lets the caller tell this exit apart from a plain cancel, even
     * though both return RESULT_CANCELED.
     */
    override fun onInteraction() {
        val intent = Intent();
        intent.putExtra("ACTIVITY_FINISHED", "FINISHED");
        setResult(RESULT_CANCELED, intent);
        finish();
    }

    override fun onClick(view: View?) {
        if (view?.id == R.id.btvSubmit) {
            if (validateEmail()) {
                var emailForgotPassword: String = evEmailId.text.toString();
                // The request carries the raw field text, which has already passed validateEmail,
                // plus the platform string "Android".
                var forgotPasswordObject: ForgotAndVerifyPasswordReq = ForgotAndVerifyPasswordReq(emailForgotPassword, "Android")
                sendForgotPasswordEmail(forgotPasswordObject)
            }
        } else if (view?.id == R.id.btvCancel) {
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_forgot_password)
        initViews()
        // The email is pre-filled only when the extra exists; otherwise emailId stays
        // uninitialized and must not be read.
        if (intent.hasExtra("email")) {
            emailId = intent.getStringExtra("email")!!
            evEmailId.setText(emailId)
        }
    }

    /**
     * The map is created on the first lookup. After that, each id calls findViewById once and
     * later calls return the stored view.
     */
    private var viewCache: HashMap<Int, View>? = null
    fun getCachedView(id: Int): View? {
        val cache = viewCache ?: HashMap<Int, View>().also { viewCache = it }
        return cache[id] ?: findViewById<View>(id).also {
            cache[id] = it
        }
    }

    /**
     * Exposes the email field to code outside this activity.
     */
    fun getEmailEditText(): AppCompatEditText {
        return evEmailId
    }

    /**
     * The network call runs on the IO scheduler, and the outcome is delivered to
     * ForgotPasswordCallback on the main thread.
     */
    private fun sendForgotPasswordEmail(forgotAndVerifyPasswordReq: ForgotAndVerifyPasswordReq) {
        apiService
            .forgotPasswordSendEmail(forgotAndVerifyPasswordReq)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                ForgotPasswordCallback(
                    this
                )
            )
    }

}
