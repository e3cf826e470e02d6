/*
 * Shows the patient profile through PatientProfileViewFragment under a toolbar whose up button
 * finishes with RESULT_CANCELED. Screen tracking runs in onResume rather than onCreate, so each
 * return to the screen is logged both through DialogUtils and as the current Firebase Analytics
 * screen.
 */
package com.daltetix.opd.ui.activity.ui

import android.app.Activity
import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.daltetix.opd.BaseActivity
import com.daltetix.opd.R
import com.daltetix.opd.util.DialogUtils

class PatientProfileScreenViewActivity : BaseActivity() {
    private var screenTitle: String? = null
    lateinit var topToolbar : Toolbar
    private lateinit var firebaseAnalytics: FirebaseAnalytics

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.patient_profile_screen_activity)

        topToolbar = findViewById(R.id.toolbar2)
        topToolbar.setTitleTextColor(resources.getColor(R.color.black))
        topToolbar.title = getString(R.string.profile)
        setSupportActionBar(topToolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        // Added only on first creation; after recreation the fragment manager restores the
        // existing one.
        if(savedInstanceState == null){
            supportFragmentManager.beginTransaction().replace(R.id.container,
                PatientProfileViewFragment.newInstance()).commit()
        }
        // Must be assigned here because onResume, which always follows onCreate, reads it.
        firebaseAnalytics = Firebase.analytics
    }//End of onCreate()

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            setResult(Activity.RESULT_CANCELED)
            finish()
        }
        return super.onOptionsItemSelected(item)
    }//End of onOptionsItemSelected()

    override fun onResume() {
        super.onResume()
        screenTitle = getString(R.string.patient_view_profile)
        screenTitle?.let {
            DialogUtils.trackScreen(this, it)
            // The activity's simple class name is passed as the screen class alongside the title.
            firebaseAnalytics.setCurrentScreen(this, screenTitle,PatientProfileScreenViewActivity::class.java.simpleName)
        }
    }//End of onResume()
}
