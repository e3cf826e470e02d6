/*
 * Screen where the user enters and confirms a new password for the email passed in the launching
 * intent. onCreate sets up the toolbar and reads the email and optional otp extras. It then binds
 * the fields, gives the update and cancel buttons listeners that hold this activity, and leaves
 * sending to sendNewPasswordRequest, which runs the service call off the main thread and hands the
 * result to a callback.
 */
package com.daltetix.opd.ui.activity

import android.os.Bundle
import android.view.MenuItem
import android.widget.Button
import android.widget.EditText
import androidx.appcompat.widget.Toolbar
import com.daltetix.opd.BaseActivity
import com.daltetix.opd.R
import com.daltetix.opd.api.model.ForgotAndVerifyPasswordReq
import com.daltetix.opd.util.DialogUtils
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

class NewPasswordActivity: BaseActivity(){

    lateinit var mTopToolbar: Toolbar
    lateinit var etNewPassword: EditText
    lateinit var etConfirmPassword: EditText
    lateinit var updateBtn: Button
    lateinit var cancelBtn: Button
    lateinit var emailId: String
    /**
     * Assigned only when the intent carries an otp extra, so reading it without one throws
     * UninitializedPropertyAccessException.
     */
    lateinit var otp: String

    /**
     * Checks in order and stops at the first failure: an empty new password, then an empty confirm
     * password, then differing texts; each failure shows its own red snackbar and returns false,
     * and true means both fields are filled and equal.
     */
    fun isInputValid(): Boolean =
        if(etNewPassword.text?.isNullOrEmpty()!!){
            DialogUtils.showSnackbar(getString(R.string.error_new_password),this,R.color.red)
            false
        }else if(etConfirmPassword.text?.isNullOrEmpty()!!){
            DialogUtils.showSnackbar(getString(R.string.error_confirm_password),this,R.color.red)
            false
        }else if(!etNewPassword.text?.isNullOrEmpty()!! && !etConfirmPassword.text?.isNullOrEmpty()!!){
            if(etNewPassword.text.toString() != etConfirmPassword.text.toString()) {
                DialogUtils.showSnackbar(getString(R.string.error_new_confirm_password), this, R.color.red)
                false
            }else true
        }else true

    /**
     * Public entry point for sending the request; it only forwards to the private sender.
     */
    fun submitNewPassword(req: ForgotAndVerifyPasswordReq) {
        sendNewPasswordRequest(req)
    }

    private fun bindViews() {
        etNewPassword = findViewById(R.id.et_new_password)
        etConfirmPassword = findViewById(R.id.et_confirm_password)
        updateBtn = findViewById(R.id.update_btn)
        cancelBtn = findViewById(R.id.cancel_btn)
        updateBtn.setOnClickListener(NewPasswordClickListener(this))
        cancelBtn.setOnClickListener(FinishClickListener(this))
    }

    private fun setupToolbar() {
        mTopToolbar = findViewById(R.id.toolbar2)
        mTopToolbar.setTitleTextColor(resources.getColor(R.color.black))
        mTopToolbar.setTitle(getString(R.string.new_password))
        mTopToolbar.setNavigationIcon(R.drawable.ic_arrow_back_orange_24dp)
        setSupportActionBar(mTopToolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeButtonEnabled(true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_new_password)
        setupToolbar()
        emailId = intent.getStringExtra("email")
        if(intent.hasExtra("otp")) otp = intent.getStringExtra("otp")
        bindViews()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The Up arrow closes the screen, and the item is still passed on to the superclass.
        if(item.itemId == android.R.id.home)
            finish()
        return super.onOptionsItemSelected(item)
    }

    private fun sendNewPasswordRequest(req: ForgotAndVerifyPasswordReq){
        // The request runs on the IO scheduler and its result is delivered on the main thread, so
        // NewPasswordCallback can update views and show messages for this activity.
        oyeHelpService.forgotPasswordSetNewPassword(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(NewPasswordCallback(this))
    }
}
