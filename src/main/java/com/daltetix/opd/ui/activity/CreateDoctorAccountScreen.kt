package com.daltetix.opd.ui.activity

import android.os.Bundle
import com.daltetix.opd.BaseActivity
import com.daltetix.opd.ui.activity.ui.signup.CreateDoctorAccountFragment
import com.daltetix.opd.util.Constants

/**
 * Hosts the doctor sign-up form. The verified mobile number, OTP and role come from the extras the
 * OTP screen sets and are handed on to the fragment.
 */
class CreateDoctorAccountScreen : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The form is added only on first creation. After recreation the fragment manager restores
        // it, so no second copy is stacked.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .apply {
                    replace(
                        android.R.id.content, CreateDoctorAccountFragment.newInstance(
                            intent.getStringExtra(Constants.Keys.mobileNoKey) ?: "",
                            intent.getStringExtra(Constants.Keys.otpKey) ?: "",
                            intent.getIntExtra(Constants.Keys.roleTypeKey, Constants.Keys.defaultType)
                        )
                    )
                    commit()
                }
        }
    }
}
